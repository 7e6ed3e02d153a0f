/*
 * Serializable type with nothing declared in its body.
 */
package com.quanevan.service.social.model;

import java.io.Serializable;

public class SShareStudyClockRecord implements Serializable {
}
