/*
 * The presenter reads this immutable setting when an item completes, to decide whether to move on.
 */
package com.quanevan.tyty.inst.customView.MusicPlayer;

/**
 * How a playlist plays: with autoPlayNext the next item starts when one completes.
 */
public class PlaylistConfig {
    public final boolean autoPlayNext;

    public PlaylistConfig(boolean autoPlayNext) {
        this.autoPlayNext = autoPlayNext;
    }
}
