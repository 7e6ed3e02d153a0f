/*
 * The contract a player screen reads an openable entry through. asParameter wraps the entry so it
 * can travel to the screen together with its loading options.
 */
package com.quanevan.tyty.common.model.bookview;

import com.quanevan.service.common.model.eContentType;

/**
 * Something a player screen can show (a lesson of a book, a task): its lesson, title, web and
 * office links, and the parameter that carries it to the player screen.
 */
public interface BVPhotoshow {
    String getLessonId();

    String getTitle();

    eContentType getContentType();

    String getLinkUrl();

    String getOfficelUrl();

    BVPhotoshowParameter asParameter();
}
