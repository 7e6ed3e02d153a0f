/*
 * Response pairing one playlist with one PlaylistItem, both public fields over BaseResponse.
 */
package com.quanevan.service.social.model.musicplaylist;

import com.quanevan.service.common.BaseResponse;

public class MusicPlayHistoryResponse extends BaseResponse {
    public MusicPlaylistItem musicPlaylist;
    public PlaylistItem music;
}
