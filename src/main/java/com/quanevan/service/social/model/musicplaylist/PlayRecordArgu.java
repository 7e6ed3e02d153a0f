/*
 * Play-record argument: the four-argument constructor builds a PlayRecordInnerArgu and stores it
 * in a field that shares the outer class's name, so the four strings sit one level down.
 */
package com.quanevan.service.social.model.musicplaylist;

public class PlayRecordArgu {
    public PlayRecordArgu(String musicPlaylistId, String musicId, String broadcastPace, String playModeType ) {
        PlayRecordArgu = new PlayRecordInnerArgu( musicPlaylistId, musicId, broadcastPace, playModeType );
    }

    /**
     * Package-private and unset unless the four-argument constructor ran.
     */
    PlayRecordInnerArgu PlayRecordArgu;

    static public class PlayRecordInnerArgu {

        /**
         * Copies the four strings as given; none is checked for null or empty.
         */
        public PlayRecordInnerArgu(String musicPlaylistId, String musicId, String broadcastPace, String playModeType ) {
            this.musicPlaylistId = musicPlaylistId;
            this.musicId = musicId;
            this.broadcastPace = broadcastPace;
            this.playModeType = playModeType;
        }

        public String musicPlaylistId;
        public String musicId;
        public String broadcastPace;

        public String playModeType;
    }

    /**
     * No-argument constructor leaves the inner PlayRecordArgu field null.
     */
    public PlayRecordArgu() {
    }
}
