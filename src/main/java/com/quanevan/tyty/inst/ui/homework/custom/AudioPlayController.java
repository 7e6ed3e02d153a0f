/*
 * Plays one local audio file and mirrors its state on an optional ImageView, which shows an
 * animation or a static image, and an optional TextView, which shows a countdown of the time left.
 * Each view update is also forwarded to an optional AudioPlayCallback listener. loadAudio reads
 * the file's length and builds an AudioPlayer whose progress callback tracks position, updates the
 * countdown and pauses at an optional stop point set by playFrom. play, playFrom and restoreState
 * seek, start the player and call showPlaying; pause, stop and the player's finish and
 * paused-by-other callbacks call resetView. startTime and endTime must be set before loadAudio
 * runs, because it computes displayDuration.
 */
package com.quanevan.tyty.inst.ui.homework.custom;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quanevan.tyty.common.model.audioplayer.AudioPlayer;
import com.quanevan.tyty.common.model.audioplayer.AudioPlayerCallback;
import com.quanevan.tyty.common.model.bookview.ePlayerStatus;
import com.quanevan.tyty.common.tools.HashUtil;
import com.quanevan.tyty.inst.R;

import java.io.File;

/**
 * Acting as an AudioPlayCallback itself lets showPlaying, resetView and setText update the views
 * first and then pass the same call on to listener.
 */
public class AudioPlayController implements AudioPlayCallback {

    private ImageView imageView;
    private TextView textView;


    private int duration;
    /**
     * Last playback position in ms. onProgress and playFrom set it; stop, finish and resetToStart
     * reset it to 0; restoreState seeks to it and getProgressPercent divides it by duration.
     */
    private int position;
    private String audioPath;
    private AudioPlayer player;

    private AnimationDrawable animationDrawable;

    private int displayDuration; //单位ms
    private boolean useImageSrc = false;

    private int defaultResId = 0;

    private AudioPlayCallback listener;

    private int staticResId;

    /**
     * These define an optional playback window that counts only when endTime > startTime; with the
     * 0/0 defaults the whole file is used.
     */
    private int startTime;
    private int endTime;

    public String getAudioPath() {
        return audioPath;
    }

    public AudioPlayController(AudioPlayCallback cb, String audioPath) {
        this.listener = cb;
        loadAudio(audioPath);
    }

    public AudioPlayController(ImageView imageView, TextView textView, String audioPath) {
        this(imageView, textView, audioPath, R.drawable.ls_shape_four, R.drawable.animate_audio_playing);
    }

    public AudioPlayController(ImageView imageView, TextView textView, String audioPath, int defaultResId, int playingResId) {
        this(imageView, textView, audioPath, defaultResId, playingResId, false);
    }

    public AudioPlayController(ImageView imageView, TextView textView, String audioPath, int defaultResId, int playingResId, boolean useImageSrc) {
        this(imageView, textView, audioPath, defaultResId, playingResId, 0, 0, useImageSrc);
    }

    public AudioPlayController(ImageView imageView, TextView textView, String audioPath, int defaultResId, int playingResId, int startTime, int endTime) {
        this(imageView, textView, audioPath, defaultResId, playingResId, startTime, endTime, false);
    }

    /**
     * The parameter the shorter constructors call playingResId arrives here as staticResId. If it
     * resolves to an AnimationDrawable, that animation is started in showPlaying; otherwise its id
     * is kept and loaded with Glide. Both are resolved only when imageView is non-null.
     */
    public AudioPlayController(ImageView imageView, TextView textView, String audioPath, int defaultResId, int staticResId, int startTime, int endTime, boolean useImageSrc) {
        this.useImageSrc = useImageSrc;
        this.imageView = imageView;
        this.textView = textView;
        this.defaultResId = defaultResId;

        this.startTime = startTime;
        this.endTime = endTime;

        if (imageView != null) {
            if (useImageSrc) {
                solid.ren.skinlibrary.b.i.a(imageView, defaultResId);
            } else {
                solid.ren.skinlibrary.b.i.a((View) imageView, defaultResId);
            }

            Drawable drawable = solid.ren.skinlibrary.b.i.b(staticResId);
            if (drawable instanceof AnimationDrawable) {
                animationDrawable = (AnimationDrawable) drawable;
            } else {
                this.staticResId = staticResId;
            }
        }

        loadAudio(audioPath);
    }

    public void setListener(AudioPlayCallback listener) {
        this.listener = listener;
    }

    public void bindImageView(ImageView imageView, int defaultResId, int staticResId) {
        this.imageView = imageView;
        this.defaultResId = defaultResId;

        Drawable drawable = solid.ren.skinlibrary.b.i.b(staticResId);
        if (drawable instanceof AnimationDrawable) {
            animationDrawable = (AnimationDrawable) drawable;
        } else {
            // Clearing the old animation matters because showPlaying and resetView branch on
            // animationDrawable, so a leftover one would be shown instead of the new staticResId.
            animationDrawable = null;
            this.staticResId = staticResId;
        }
    }

    private int getDisplayDuration(int startTime, int endTime) {
        // For example, a start of 2000 and an end of 7000 give 5000 ms; an end of 0 falls back to
        // the whole file length.
        if (endTime > startTime) {
            return endTime - startTime;
        }
        return duration;
    }

    public void loadAudio(String audioPath) {
        this.audioPath = audioPath;

        File file = new File(audioPath);
        // On a missing file audioPath still changes, but duration, the text and player stay as
        // they were; on a fresh controller player stays null, so play, pause, stop and playFrom do
        // nothing.
        if (!file.exists()) {
            return;
        }

        duration = HashUtil.getFileDuration(audioPath);
        displayDuration = getDisplayDuration(startTime, endTime);

        setText(formatDuration(displayDuration));

        player = new AudioPlayer(audioPath, new AudioPlayerCallback() {
            @Override
            public void onProgress(int i, ePlayerStatus status) {
                if (status != ePlayerStatus.Stop) {
                    position = i;

                    if (endTime > startTime) {
                        // The countdown runs to the window end: with endTime 7000 and progress
                        // 4000 the text shows formatDuration(3000), that is 3''.
                        setText(formatDuration(endTime - i));
                    } else {
                        setText(formatDuration(displayDuration - i));
                    }
                }
                // This check sits outside the status test, so it runs for every status. pause acts
                // only while Playing, so later ticks past stopPosition do no harm.
                if (hasStopPoint && i >= stopPosition) {
                    pause();
                }
            }

            @Override
            public void onPausedByOther() {
                resetView(ePlayAudioActionType.onPauseByOtherPlayer);
                setText(formatDuration(displayDuration));
            }

            @Override
            public String onFinished() {
                // Zeroing position makes a later restoreState start from the beginning rather than
                // the end.
                position = 0;
                resetView(ePlayAudioActionType.onFinishPlayItem);
                setText(formatDuration(displayDuration));
                return null;
            }
        }, 1000);

    }

    public int getDuration() {
        return duration;
    }

    public int getProgressPercent() {
        // For example, position 30000 and duration 120000 give 25; a zero duration gives 0 rather
        // than dividing by zero.
        return duration == 0 ? 0 : position * 100 / duration;
    }

    public void play() {
        // This runs only when not already playing. resetToStart then seeks to 0, so play always
        // restarts from the start; restoreState is the call that resumes from position.
        if (!isPlaying()) {
            if (player != null) {
                player.reset();
            }
            resetToStart();
        }
    }

    public boolean isPlaying() {
        return player != null && ePlayerStatus.Playing == player.getStatus();
    }

    public void stop() {
        if (player != null) {
            // pause comes first so the player halts before position is cleared; when it was
            // playing, resetView then runs twice, once from pause with pause and once here with
            // stop.
            pause();
            position = 0;
            resetView(ePlayAudioActionType.stop);
            setText(formatDuration(displayDuration));
        }
    }

    public void pause() {
        if (player != null && ePlayerStatus.Playing == player.getStatus()) {
            player.pause();
            com.b.a.i.a((Object) audioPath);
            resetView(ePlayAudioActionType.pause);
        }
    }

    public void resetToStart() {
        position = 0;
        com.b.a.i.a((Object) audioPath);
        restoreState();
    }

    private boolean hasStopPoint;
    private int stopPosition;

    /**
     * The stop point persists: hasStopPoint stays as set until the next playFrom, so later play or
     * restoreState calls still pause at stopPosition.
     */
    public void playFrom(int start, int stop, boolean hasStopPoint) {
        this.position = start;
        this.stopPosition = stop;
        this.hasStopPoint = hasStopPoint;

        if (player != null) {
            player.seekTo(start);
            player.play();
            com.b.a.i.a((Object) audioPath);
            showPlaying();
        }
    }

    public void restoreState() {
        com.b.a.i.a((Object) audioPath);
        if (player != null) {
            player.seekTo(position);
            player.play();
            com.b.a.i.a((Object) audioPath);
            showPlaying();
        }
    }

    public int getPosition() {
        return position;
    }

    public void release() {
        // Views are cleared before stopping, so stop's resetView and setText reach only
        // animationDrawable and the listener, not the old views.
        imageView = null;
        textView = null;
        audioPath = null;

        if (isPlaying()) {
            stop();
        }
    }

    public static String formatDuration(int durationMs) {
        // Milliseconds round to whole seconds: 1499 gives 1 and 125000 gives 125, shown as 2'5''.
        int second = Math.round(durationMs / 1000f);
        // Anything that rounds to 0 s, such as 400 ms, returns the literal "1" without the seconds
        // mark.
        if (second <= 0) {
            return "1";
        }
        if (second < 60) {
            return String.format("%d''", second);
        }
        int min = second / 60;
        second %= 60;
        return String.format("%d'%d''", min, second);
    }

    @Override
    public void showPlaying() {
        if (this.imageView != null) {
            // With no animation this sets a null src or background, clearing the view before Glide
            // loads staticResId into it.
            applyIdleImage();
            if (animationDrawable != null) {
                animationDrawable.start();
            } else {
                Glide.with(imageView.getContext()).load(staticResId).into(imageView);
            }
        }

        if (listener != null) {
            listener.showPlaying();
        }
    }

    private void applyIdleImage() {
        if (useImageSrc) {
            imageView.setImageDrawable(animationDrawable);
        } else {
            imageView.setBackground(animationDrawable);
        }
    }


    @Override
    public void resetView(ePlayAudioActionType actionType) {
        if (animationDrawable != null) {
            animationDrawable.stop();
            if (imageView != null) {
                // A defaultResId of 0 falls back to ls_shape_four, the same drawable the
                // three-argument constructor uses as its default.
                if (defaultResId != 0) {
                    if (useImageSrc) {
                        solid.ren.skinlibrary.b.i.a(imageView, defaultResId);
                    } else {
                        solid.ren.skinlibrary.b.i.b(imageView, defaultResId);
                    }
                } else {
                    if (useImageSrc) {
                        solid.ren.skinlibrary.b.i.a(imageView, R.drawable.ls_shape_four);
                    } else {
                        solid.ren.skinlibrary.b.i.b(imageView, R.drawable.ls_shape_four);
                    }
                }
            }
        } else if (imageView != null && defaultResId != 0) {

            // Glide.with throws for a destroyed Activity, so the default image is loaded only when
            // the context is a live Activity; other contexts skip it.
            if (imageView.getContext() instanceof Activity && !((Activity) imageView.getContext()).isDestroyed()) {
                Glide.with(imageView.getContext()).load(defaultResId).into(imageView);
            }
        }

        if (listener != null) {
            listener.resetView(actionType);
        }
    }

    @Override
    public void setText(String text) {
        if (textView != null)
            textView.setText(text);

        if (listener != null) {
            listener.setText(text);
        }

    }
}
