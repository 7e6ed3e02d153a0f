/*
 * The only field is an int, so durations are whole seconds with no fraction.
 */
package com.quanevan.service.social.model;

import java.io.Serializable;

/**
 * Today's study record; learnTimeDur is in seconds.
 */
public class SToday implements Serializable {

    public int learnTimeDur;
}
