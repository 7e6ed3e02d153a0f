/*
 * The single field is a double, so a duration can include fractions of a second.
 */
package com.quanevan.service.social.model;

import java.io.Serializable;

/**
 * Result the web player posts back when playback ends: the played duration, in seconds.
 */
public class WebPlayerRespinse implements Serializable {

    public double duration;
}
