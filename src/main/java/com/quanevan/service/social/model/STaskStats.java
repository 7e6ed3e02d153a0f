/*
 * done and total are strings, so any arithmetic on them needs parsing first.
 */
package com.quanevan.service.social.model;

import java.io.Serializable;

/**
 * Task counts of a user, as text.
 */
public class STaskStats implements Serializable {

    public String done;
    public String total;
}
