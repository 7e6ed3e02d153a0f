/*
 * Plain holder for one dialog line that keeps id, speaker and text as given; all fields are public
 * and mutable.
 */
package com.quanevan.tyty.common.model.bookview.task;

/**
 * A dialog line of a book task: who speaks and what is said.
 */
public class TaskDialog {
    public String id;
    public String speaker;
    public String text;

    public TaskDialog(String id, String speaker, String text) {
        this.id = id;
        this.speaker = speaker;
        this.text = text;
    }
}
