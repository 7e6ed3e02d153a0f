/*
 * A unit title with its covers in insertion order.
 */
package com.quanevan.tyty.common.model.bookview.book;

import java.util.ArrayList;

/**
 * A category (unit) of a book and the lesson covers listed under it, in order.
 */
public class LessonGroup {
    public String title;
    public final ArrayList<LessonCover> covers = new ArrayList<>();

    /**
     * Appends without checking for duplicates, so a cover added twice is listed twice.
     */
    public void addCover(LessonCover cover) {
        covers.add(cover);
    }
}
