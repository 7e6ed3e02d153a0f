/*
 * A thread-locked map of lessons keyed by lesson id.
 */
package com.quanevan.tyty.common.model.bookview.book;

import java.util.HashMap;
import java.util.Map;

/**
 * The lessons loaded in this run, by lesson id (AppConfig.lessons): what a book knows of its
 * lessons' pictures, audio and downloads.
 */
public class LessonStore {
    private final Map<String, Lesson> lessons = new HashMap<>();

    /** The loaded lesson with this id, or null. */
    public synchronized Lesson getLesson(String lessonId) {
        // A null id returns null without touching the map.
        return lessonId == null ? null : lessons.get(lessonId);
    }

    public synchronized void put(Lesson lesson) {
        // A lesson with an id already stored replaces the older one.
        lessons.put(lesson.getLessonId(), lesson);
    }
}
