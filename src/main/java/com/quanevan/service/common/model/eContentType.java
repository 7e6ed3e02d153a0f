/*
 * Sixteen content kinds with None first; since values go by name, renaming a constant changes the
 * text the server receives.
 */
package com.quanevan.service.common.model;

/**
 * Kind of a piece of content; sent to the server by name.
 */
public enum eContentType {
    None,
    EduBook,
    EduLesson,
    EduStory,
    EduShow,
    Agc,
    AgcShow,
    Dubbing,
    Evaluate,
    ExaminationPaper,
    CustomTask,
    CustomAnswer,
    Folder,
    Lecture,
    SeriesCourseContent,
    SeriesCourseLecture
}
