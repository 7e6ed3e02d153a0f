/*
 * Plain holder for one task question with its id, its text and its audio URL, all public and
 * mutable as passed in.
 */
package com.quanevan.tyty.common.model.bookview.task;

/**
 * One question of a book task section, with the text to read and its audio.
 */
public class TaskItem {
    public String id;
    public String text;
    public String audioUrl;

    public TaskItem(String id, String text, String audioUrl) {
        this.id = id;
        this.text = text;
        this.audioUrl = audioUrl;
    }
}
