/*
 * Response for an add-music request, returning a list of RepetitionMusic entries over
 * BaseResponse.
 */
package com.quanevan.service.social.model.musicplaylist;

import com.quanevan.service.common.BaseResponse;

import java.util.List;

public class AddMusicResponse extends BaseResponse {

    public List<RepetitionMusic> repetitionMusics;

    /**
     * Plain record of strings; each entry carries display names for the music and its playlist
     * alongside the ids and content fields that locate it.
     */
    public static class RepetitionMusic {
        public String musicName;
        public String musicPlaylistName;

        public String instId;
        public String musicId;
        public String musicPlaylistId;
        public String userId;
        public String contentId;
        public String contentType;
        public String sourceTitle;
    }
}
