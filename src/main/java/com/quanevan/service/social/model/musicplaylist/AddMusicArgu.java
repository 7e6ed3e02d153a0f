/*
 * Serializable class that declares no fields or methods.
 */
package com.quanevan.service.social.model.musicplaylist;

import java.io.Serializable;

public class AddMusicArgu implements Serializable {
}
