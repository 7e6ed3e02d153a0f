/*
 * Holds one teaching material: its id, its download url, its page count, its book lesson, its
 * steps and the page being shown. LectureDataManager sets id, url and pages directly and sets the
 * lesson. The page setter keeps the index within the page count.
 */
package com.quanevan.tyty.inst.ui.opw.beans;

import com.quanevan.tyty.common.model.bookview.book.Lesson;

import java.util.List;

/**
 * A picture-based teaching material (a book or a slide file): its download url and page count,
 * the book lesson behind it, the steps it is taught in and the page currently shown.
 */
public class PictureProcedure {
    public String id;
    public String url;
    public int pages;
    private Lesson lesson;
    private List<LessonStep> steps;
    private int pageIndex;

    public String getId() {
        return id;
    }

    public Lesson getLesson() {
        return lesson;
    }

    public void setLesson(Lesson lesson) {
        this.lesson = lesson;
    }

    public List<LessonStep> getSteps() {
        return steps;
    }

    public void setSteps(List<LessonStep> steps) {
        this.steps = steps;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        // Clamps the index to 0..pages-1. With pages 5, an index of 9 becomes 4 and -2 becomes 0.
        // With pages 0 or less, every index becomes 0.
        this.pageIndex = Math.max(0, Math.min(pageIndex, Math.max(pages - 1, 0)));
    }
}
