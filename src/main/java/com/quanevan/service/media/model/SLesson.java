package com.quanevan.service.media.model;

/**
 * A lesson as listed in a media or story; same fields as SSimpleLesson.
 */
public class SLesson extends SSimpleLesson {
}
