/*
 * Remove-music request argument: setMusicArgu replaces the inner object with a fresh one holding a
 * playlist id and a list of integer music ids.
 */
package com.quanevan.service.social.model.musicplaylist;

import java.util.ArrayList;
import java.util.List;

public class RemoveMusicArgu {

    public RemoveMusicInnerArgu MusicArgu;

    /**
     * Stores the caller's list reference directly, replacing the default empty list; until this is
     * called MusicArgu stays null.
     */
    public void setMusicArgu(String musicPlaylistId, List<Integer> musicIds) {
        MusicArgu = new RemoveMusicInnerArgu();
        MusicArgu.musicPlaylistId = musicPlaylistId;
        MusicArgu.musicIds = musicIds;
    }

    static public class RemoveMusicInnerArgu {

        public String musicPlaylistId;
        public List<Integer> musicIds = new ArrayList<>();

    }
}
