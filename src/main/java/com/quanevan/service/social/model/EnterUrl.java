/*
 * Holds five web entry URLs as plain Strings, one per practice entry point.
 */
package com.quanevan.service.social.model;

public class EnterUrl {
    public String webPunchPracticeEnter;
    public String webAmendPracticeEnter;
    public String webAllExercisesEnter;
    public String webClassroomPracticeEnter;
    public String webAddExerciseEnter;
}
