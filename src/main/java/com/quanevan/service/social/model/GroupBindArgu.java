/*
 * Serializable type that declares no fields or methods of its own.
 */
package com.quanevan.service.social.model;

import java.io.Serializable;

public class GroupBindArgu implements Serializable {
}
