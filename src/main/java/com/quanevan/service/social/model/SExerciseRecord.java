/*
 * Serializable record; score is an int and time is text that is not parsed here.
 */
package com.quanevan.service.social.model;

import java.io.Serializable;

/**
 * One exercise the user did: an exam paper or a quiz, with its score and when it was done.
 */
public class SExerciseRecord implements Serializable {
    public String id;
    public String title;
    public int score;
    public String time;
}
