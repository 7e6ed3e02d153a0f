/*
 * Declares what a player page must display: playlist and lesson info with a cover URL, play state
 * with remaining minutes, loop mode, playing position, progress in milliseconds and loading.
 */
package com.quanevan.tyty.inst.customView.MusicPlayer.contract;

import com.quanevan.common.UI.base.PageView;

public interface PlayerView extends PageView{
    void showPlaylistInfo(String playlist, String lessonTitle, String bookCoverURL);
    void updatePlayState(boolean playing,int remainMinute,boolean updateRemainMinute);
    void setLoopMode(boolean loop);
    void onPlayerReady();
    void updatePlayingPosition(int position);
    void setProgress(int positionMs);

    void showLoading2();
    void hideLoading2();
    void refreshView();
}
