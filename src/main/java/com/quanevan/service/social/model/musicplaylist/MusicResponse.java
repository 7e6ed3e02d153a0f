/*
 * Response model holding a list of PlaylistItem entries over BaseResponse.
 */
package com.quanevan.service.social.model.musicplaylist;

import com.quanevan.service.common.BaseResponse;

import java.util.List;

public class MusicResponse extends BaseResponse{
    public List<PlaylistItem> musics;
}
