/*
 * Drives playback of an AudioPlaylist. setPlayingItem builds a fresh AudioPlayer for the chosen
 * item, releasing the old one through setPlayer, then applies the stored speed and starts it. The
 * shared callback reports progress, completion and errors back. playingPosition and
 * pendingPosition are the shared state: an item without an audio url is remembered as pending, and
 * onPlaylistChanged starts it once the playlist's change listener fires with the url present.
 * onPlaylistChanged does nothing while the view or the playlist is null, so setMusicPlayerView
 * should come before onAttach.
 */
package com.quanevan.tyty.inst.customView.MusicPlayer;

import android.widget.TextView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.model.musicplaylist.PlaylistItem;
import com.quanevan.tyty.common.model.audioplayer.AudioPlayerCallback;
import com.quanevan.tyty.common.model.audioplayer.core.AudioPlayer;
import com.quanevan.tyty.common.model.audioplayer.core.AudioPlaylist;
import com.quanevan.tyty.common.model.bookview.ePlayerStatus;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.customView.MusicPlayer.contract.PlayerPresenter;

import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import solid.ren.skinlibrary.f;

/**
 * Plays the items of an AudioPlaylist one after another with one AudioPlayer per item, at the
 * chosen speed, and keeps the MusicPlayView and the host (PlayerViewInterface) up to date.
 */
public class MusicPlayerPresenter implements PlayerPresenter {

    /**
     * Handed to every AudioPlayer as its progress interval.
     */
    private static final int PROGRESS_INTERVAL = 200;

    private BaseActivity activity;
    private MusicPlayView view;
    private AudioPlaylist playlist;
    private AudioPlayer player;
    private PlayerViewInterface host;
    /**
     * Auto-advance stays on until setConfig replaces this.
     */
    private PlaylistConfig config = new PlaylistConfig(true);
    /**
     * -1 means nothing has been chosen yet, and togglePlay then starts item 0.
     */
    private int playingPosition = -1;
    /**
     * Index of the item still waiting for its audio url, or -1 when none waits.
     */
    private int pendingPosition = -1;
    /**
     * Stored because every item gets a new player, which must be given the speed again.
     */
    private float speed = 1.0f;
    private AutoRelativeLayout setTimeLimit;
    private TextView remainTimeRt;

    @Override
    public void setActivity(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public void setMusicPlayerView(MusicPlayView musicPlayerView) {
        this.view = musicPlayerView;
    }

    @Override
    public AutoRelativeLayout getSetTimeLimit() {
        // Built lazily from activity, so setActivity must come first. The remaining-time text is
        // its only child.
        if (setTimeLimit == null) {
            setTimeLimit = new AutoRelativeLayout(activity);
            setTimeLimit.addView(getRemainTimeRt());
        }
        return setTimeLimit;
    }

    @Override
    public TextView getRemainTimeRt() {
        if (remainTimeRt == null) {
            remainTimeRt = new TextView(activity);
        }
        return remainTimeRt;
    }

    @Override
    public void setViewsMarkChangeSkin(f iChangeSkin) {
        // Going through getRemainTimeRt makes sure the text view exists before it is skinned.
        iChangeSkin.b(getRemainTimeRt(), R.color.ls_color_theme);
    }

    @Override
    public void onAttach() {
        view.onPlayerReady();
        // Fills the view at once, in case setPlaylist ran before the view was set and its own
        // refresh was skipped.
        onPlaylistChanged();
    }

    @Override
    public void onDetach() {
        // Passing null releases the current player and drops the reference.
        setPlayer(null);
    }

    @Override
    public void onResume() {
        // Sends the play flag and highlighted row again when the host comes back.
        view.updatePlayState(isPlaying(), 0, false);
        view.updatePlayingPosition(playingPosition);
    }

    @Override
    public void setPlaylist(AudioPlaylist playlist) {
        this.playlist = playlist;
        // Every later playlist change rebuilds the view's rows and may start the pending item.
        playlist.setOnChangedListener(this::onPlaylistChanged);
        onPlaylistChanged();
    }

    @Override
    public void setPlayer(AudioPlayer player) {
        // The old player is released only when a different one replaces it, so setting the same
        // player twice keeps it alive.
        if (this.player != null && this.player != player) {
            this.player.release();
        }
        this.player = player;
    }

    /**
     * Starts the item at position, at the current speed. An item whose audio url has not arrived
     * yet waits (loading shown) and starts when the playlist reports the change.
     */
    @Override
    public void setPlayingItem(int position) {
        // Out-of-range positions are ignored and the current player keeps running. Examples are -1
        // from playPrevious on item 0, or getCount() from playNext on the last item.
        if (!canPlay(position)) {
            return;
        }
        playingPosition = position;
        // With no url yet, the old player is released so nothing else keeps playing while the view
        // shows this item as loading.
        if (playlist.getAudioUrl(position) == null) {
            pendingPosition = position;
            setPlayer(null);
            view.updatePlayingPosition(position);
            view.showLoading2();
            notifyPlayState();
            return;
        }
        // Clearing the pending index stops onPlaylistChanged from restarting this item on a later
        // change.
        pendingPosition = -1;
        setPlayer(new AudioPlayer(playlist.getAudioUrl(position), callback, PROGRESS_INTERVAL));
        // The speed is applied again because each item gets a fresh player.
        player.setSpeed(speed, null);
        view.showPlaylistInfo(null, playlist.getTitle(position), null);
        view.updatePlayingPosition(position);
        playlist.onItemSelected(position);
        if (host != null) {
            host.onTrackChanged(position);
        }
        view.showLoading2();
        player.start();
        view.hideLoading2();
        view.setDuration(player.getDuration());
        notifyPlayState();
    }

    @Override
    public void setPlayerViewInterface(PlayerViewInterface playerViewInterface) {
        this.host = playerViewInterface;
    }

    public void setConfig(PlaylistConfig config) {
        this.config = config;
    }

    public boolean canPlay(int position) {
        // Valid positions run from 0 to getCount() - 1. With no playlist, nothing can play.
        return playlist != null && position >= 0 && position < playlist.getCount();
    }

    public boolean isPlaying() {
        return player != null && player.getStatus() == ePlayerStatus.Playing;
    }

    public AudioPlaylist getPlaylist() {
        return playlist;
    }

    public void togglePlay() {
        // With no player (nothing started yet, or released while waiting for a url), the
        // remembered item starts. When playingPosition is -1, Math.max(-1, 0) gives item 0.
        if (player == null) {
            setPlayingItem(Math.max(playingPosition, 0));
            return;
        }
        if (isPlaying()) {
            player.pause();
        } else {
            player.start();
        }
        notifyPlayState();
    }

    public void playNext() {
        setPlayingItem(playingPosition + 1);
    }

    public void playPrevious() {
        setPlayingItem(playingPosition - 1);
    }

    /** The speed applies to the playing item and the ones after it. */
    public void setSpeed(float speed) {
        this.speed = speed;
        // Without a player the speed is only stored, and the next setPlayingItem applies it.
        if (player != null) {
            player.setSpeed(speed, null);
        }
    }

    private void onPlaylistChanged() {
        if (view == null || playlist == null) {
            return;
        }
        // Every row is rebuilt from the playlist on each change. Row k gets index k, and audioPath
        // stays null for items whose url has not arrived.
        List<PlaylistItem> items = new ArrayList<>();
        for (int k = 0; k < playlist.getCount(); k++) {
            PlaylistItem item = new PlaylistItem();
            item.index = k;
            item.musicName = playlist.getTitle(k);
            item.lessonId = playlist.getLessonId(k);
            item.audioPath = playlist.getAudioUrl(k);
            items.add(item);
        }
        view.setItems(items);
        view.refreshView();
        view.updatePlayingPosition(playingPosition);
        // The waiting item starts only once its url exists. setPlayingItem then clears
        // pendingPosition, so this fires once per wait.
        if (pendingPosition >= 0 && canPlay(pendingPosition) && playlist.getAudioUrl(pendingPosition) != null) {
            setPlayingItem(pendingPosition);
        }
    }

    private void notifyPlayState() {
        view.updatePlayState(isPlaying(), 0, false);
        if (host != null) {
            host.onPlayStateChanged(isPlaying());
        }
    }

    private void onItemCompleted() {
        // Example with 5 items: when item 3 completes, item 4 starts. When item 4 completes, or
        // when autoPlayNext is off, only the play state is refreshed.
        if (config.autoPlayNext && canPlay(playingPosition + 1)) {
            setPlayingItem(playingPosition + 1);
        } else {
            notifyPlayState();
        }
    }

    /**
     * One callback is shared by every AudioPlayer this presenter creates.
     */
    private final AudioPlayerCallback callback = new AudioPlayerCallback() {
        @Override
        public void onProgress(int position, ePlayerStatus status) {
            view.setProgress(position);
        }

        @Override
        public void onCompleted() {
            onItemCompleted();
        }

        @Override
        public String onError() {
            view.hideLoading2();
            notifyPlayState();
            // Always hands null back to the player.
            return null;
        }
    };
}
