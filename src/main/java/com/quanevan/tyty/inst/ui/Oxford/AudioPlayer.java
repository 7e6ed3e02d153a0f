/*
 * Keeps at most one MediaPlayer: play releases any earlier one, prepares a new one asynchronously
 * and starts it once ready. playing is set before preparation, so isPlaying is already true while
 * loading. end is the single stopping path for completion, player errors, a failed setup and stop.
 * It reports to the callback only if playback was under way, so stopping twice or while idle is
 * silent.
 */
package com.quanevan.tyty.inst.ui.Oxford;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.widget.ImageView;

import com.quanevan.tyty.inst.ui.homework.custom.AudioPlayCallback;
import com.quanevan.tyty.inst.ui.homework.custom.ePlayAudioActionType;

import solid.ren.skinlibrary.b.i;

/**
 * Plays one audio url at a time. While it plays, the bound image shows the playing animation;
 * otherwise its idle picture. The callback hears the url played and why it stopped
 * (onFinishPlayItem when it played to the end, stop when stopped or it could not be played).
 */
public class AudioPlayer {

    private MediaPlayer player;
    private boolean playing;
    private AudioPlayCallback callback;
    private ImageView imageView;
    private int idleResId;
    private int playingResId;

    public void bind(ImageView imageView, int idleResId, int playingResId) {
        this.imageView = imageView;
        this.idleResId = idleResId;
        this.playingResId = playingResId;
        showIdle();
    }

    public void setCallback(AudioPlayCallback callback) {
        this.callback = callback;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void play(String url) {
        // release drops the earlier player without calling onPlayStop, so switching to a new url
        // reports no stop for the previous one.
        release();
        playing = true;
        showPlaying();
        if (callback != null) {
            callback.onPlayUrl(url);
        }
        try {
            player = new MediaPlayer();
            player.setDataSource(url);
            // prepareAsync returns at once; playback begins only here, when preparation finishes.
            player.setOnPreparedListener(MediaPlayer::start);
            player.setOnCompletionListener(mp -> end(ePlayAudioActionType.onFinishPlayItem));
            player.setOnErrorListener((mp, what, extra) -> {
                end(ePlayAudioActionType.stop);
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                return true;
            });
            player.prepareAsync();
        } catch (Exception e) {
            // setDataSource or prepareAsync throwing ends playback the same way as a player error.
            end(ePlayAudioActionType.stop);
        }
    }

    public void stop() {
        end(ePlayAudioActionType.stop);
    }

    private void end(ePlayAudioActionType actionType) {
        // Read before release clears playing; this is what keeps a repeated end from notifying
        // twice.
        boolean wasPlaying = playing;
        release();
        showIdle();
        if (wasPlaying && callback != null) {
            callback.onPlayStop(actionType);
        }
    }

    private void release() {
        playing = false;
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private void showPlaying() {
        if (imageView == null) {
            return;
        }
        Drawable drawable = i.b(playingResId);
        imageView.setImageDrawable(drawable);
        // Only an animation drawable is started; any other drawable is just shown as it is.
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
    }

    private void showIdle() {
        if (imageView != null) {
            imageView.setImageDrawable(i.b(idleResId));
        }
    }
}
