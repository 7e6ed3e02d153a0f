/*
 * Declares the presenter side of the music player. It receives the hosting BaseActivity, the
 * MusicPlayView, an AudioPlaylist, an AudioPlayer and a PlayerViewInterface, and takes attach,
 * detach and resume lifecycle calls. It also accepts a skin changer for its views, moves the
 * playing item by position, and exposes its time-limit layout and remaining-time text view.
 */
package com.quanevan.tyty.inst.customView.MusicPlayer.contract;

import android.widget.TextView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.common.model.audioplayer.core.AudioPlaylist;
import com.quanevan.tyty.common.model.audioplayer.core.AudioPlayer;
import com.quanevan.tyty.inst.customView.MusicPlayer.MusicPlayView;
import com.quanevan.tyty.inst.customView.MusicPlayer.PlayerViewInterface;
import com.zhy.autolayout.AutoRelativeLayout;

import solid.ren.skinlibrary.f;

public interface PlayerPresenter {
    void setActivity(BaseActivity baseActivity);
    void setMusicPlayerView(MusicPlayView musicPlayerView);

    AutoRelativeLayout getSetTimeLimit();

    TextView getRemainTimeRt();

    void setViewsMarkChangeSkin(f iChangeSkin);
    void onAttach();
    void onDetach();
    void onResume();
    void setPlaylist(AudioPlaylist playlist);
    void setPlayer(AudioPlayer player);
    void setPlayingItem(int position);

    void setPlayerViewInterface(PlayerViewInterface playerViewInterface);
}
