/*
 * The presenter calls onTrackChanged after a new item starts and onPlayStateChanged after play or
 * pause.
 */
package com.quanevan.tyty.inst.customView.MusicPlayer;

/**
 * What the player presenter tells its host: the item that now plays and whether it plays.
 */
public interface PlayerViewInterface {
    void onTrackChanged(int position);

    void onPlayStateChanged(boolean playing);
}
