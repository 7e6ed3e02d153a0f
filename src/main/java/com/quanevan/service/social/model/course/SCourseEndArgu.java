/*
 * Serializable type whose body is empty.
 */
package com.quanevan.service.social.model.course;

import java.io.Serializable;

public class SCourseEndArgu implements Serializable {
}
