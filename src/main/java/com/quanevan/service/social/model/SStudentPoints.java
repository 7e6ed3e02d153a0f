/*
 * Serializable class with an empty body and no state.
 */
package com.quanevan.service.social.model;

import java.io.Serializable;

public class SStudentPoints implements Serializable {
}
