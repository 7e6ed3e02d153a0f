/*
 * Two public string fields set directly, with no validation or derived values.
 */
package com.quanevan.service.social.model;

import java.io.Serializable;

/**
 * A recently studied media of the user.
 */
public class SUserUsageRecord implements Serializable {

    public String mediaTitle;
    public String mediaCover;
}
