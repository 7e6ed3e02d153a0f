/*
 * Empty serializable type; instances carry no data.
 */
package com.quanevan.service.social.model.musicplaylist;

import java.io.Serializable;

public class AddMusicPlayListArgu implements Serializable {
}
