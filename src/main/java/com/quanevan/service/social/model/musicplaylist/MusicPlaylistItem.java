/*
 * musicPlaylistType is plain text rather than an enum; hasAll and select are independent flags
 * that callers set directly.
 */
package com.quanevan.service.social.model.musicplaylist;

import java.io.Serializable;

/**
 * A music playlist. musicPlaylistType "system" marks a built-in list; hasAll marks the list of all
 * music. select is the on-screen selection state.
 */
public class MusicPlaylistItem implements Serializable {

    public String musicPlaylistName;
    public String musicPlaylistType;
    public boolean hasAll;
    public boolean select;
}
