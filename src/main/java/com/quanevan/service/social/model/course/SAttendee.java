/*
 * Empty serializable class; an instance carries no state.
 */
package com.quanevan.service.social.model.course;

import java.io.Serializable;

public class SAttendee implements Serializable {
}
