/*
 * Holds the options for a music-course pick: multiple choice, adding the result to a category, and
 * the source area. It is Serializable so it can travel as an intent extra.
 */
package com.quanevan.tyty.inst.ui.select.media;

import java.io.Serializable;

/**
 * What the music-course picker does with its choice: whether several courses may be checked,
 * whether the chosen ones are added to the category, and the area the pick comes from.
 */
public class SelectAgcMusicCourse implements Serializable {
    public boolean multipleChoice;
    public boolean addToCategory;
    public String fromArea;

    /**
     * Every field is set from the arguments, and each call returns a new object.
     */
    public static SelectAgcMusicCourse newInstance(boolean multipleChoice, boolean addToCategory, String fromArea) {
        SelectAgcMusicCourse select = new SelectAgcMusicCourse();
        select.multipleChoice = multipleChoice;
        select.addToCategory = addToCategory;
        select.fromArea = fromArea;
        return select;
    }
}
