/*
 * Serializable class that declares no fields or methods.
 */
package com.quanevan.service.social.model.external;

import java.io.Serializable;

public class WatermelonCourse implements Serializable {
}
