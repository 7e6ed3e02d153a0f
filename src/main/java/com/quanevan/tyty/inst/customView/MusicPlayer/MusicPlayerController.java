/*
 * Wires three parties together. It builds the view, makes itself the view's ActionListener and the
 * presenter's PlayerViewInterface, so taps flow from the view to the controller to the presenter.
 * State flows from the presenter to the view and back out to the screen's button and listeners.
 * Construct it first, then call attachTo with a container and bindLifecycle; playback calls go
 * through the presenter.
 */
package com.quanevan.tyty.inst.customView.MusicPlayer;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.common.model.audioplayer.core.AudioPlaylist;

/**
 * The music player a screen puts in a container: a MusicPlayerPlaylistView driven by a
 * MusicPlayerPresenter. The screen's player button shows (activated) while something plays; the
 * close button, when shown, calls the close listener.
 */
public class MusicPlayerController implements PlayerViewInterface, MusicPlayView.ActionListener {

    /**
     * Called only on a close button tap; the controller does not remove its own view.
     */
    public interface OnCloseListener {
        void onClose();
    }

    /**
     * Receives the position that the presenter reports as the new track.
     */
    public interface OnTrackChangedListener {
        void onTrackChanged(int position);
    }

    private final ImageView playerButton;
    private final OnCloseListener closeListener;
    private final MusicPlayerPlaylistView view;
    private final MusicPlayerPresenter presenter = new MusicPlayerPresenter();
    private OnTrackChangedListener trackChangedListener;

    public MusicPlayerController(BaseActivity activity, ImageView playerButton, boolean showClose, OnCloseListener closeListener, MusicPlayerPlaylistView.ESpeedPosition speedPosition) {
        this.playerButton = playerButton;
        this.closeListener = closeListener;
        view = new MusicPlayerPlaylistView(activity, speedPosition);
        // The listener is stored even when showClose is false; it fires only when the button can
        // be tapped.
        view.setCloseVisible(showClose);
        view.setActionListener(this);
        // The presenter gets the activity, the view to drive, and this controller for track and
        // play-state callbacks, all before attachTo calls onAttach.
        presenter.setActivity(activity);
        presenter.setMusicPlayerView(view);
        presenter.setPlayerViewInterface(this);
    }

    public void attachTo(ViewGroup container) {
        // Fills the container's width. Call it once, because adding a view that already has a
        // parent throws IllegalStateException.
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // onAttach runs after the view is in the container.
        presenter.onAttach();
    }

    public void setShowPlaylist(boolean show) {
        view.setPlaylistVisible(show);
    }

    public void setOnTrackChangedListener(OnTrackChangedListener listener) {
        this.trackChangedListener = listener;
    }

    public void setConfig(PlaylistConfig config) {
        presenter.setConfig(config);
    }

    public void setPlaylist(AudioPlaylist playlist) {
        presenter.setPlaylist(playlist);
    }

    /** Refreshes the view when the screen comes back and releases the player when it is destroyed. */
    public void bindLifecycle(LifecycleOwner owner) {
        // The cast lets the lambda be a LifecycleEventObserver; events other than resume and
        // destroy are ignored.
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                presenter.onResume();
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                presenter.onDetach();
            }
        });
    }

    public boolean canPlayIndex(int position) {
        return presenter.canPlay(position);
    }

    public void playIndex(int position) {
        presenter.setPlayingItem(position);
    }

    public boolean canPlayLesson(String lessonId) {
        // The lesson is looked up by id in the playlist, and the resulting index goes to the
        // presenter.
        return presenter.canPlay(indexOfLesson(lessonId));
    }

    public void playLesson(String lessonId) {
        presenter.setPlayingItem(indexOfLesson(lessonId));
    }

    private int indexOfLesson(String lessonId) {
        // Returns -1 when no playlist is set, which leaves canPlay and setPlayingItem to deal with
        // -1.
        return presenter.getPlaylist() == null ? -1 : presenter.getPlaylist().indexOfLesson(lessonId);
    }

    @Override
    public void onTrackChanged(int position) {
        if (trackChangedListener != null) {
            trackChangedListener.onTrackChanged(position);
        }
    }

    @Override
    public void onPlayStateChanged(boolean playing) {
        // playerButton may be null. The activated state lets a selector drawable show the playing
        // look.
        if (playerButton != null) {
            playerButton.setActivated(playing);
        }
    }

    @Override
    public void onPlayPauseClick() {
        presenter.togglePlay();
    }

    @Override
    public void onPreviousClick() {
        presenter.playPrevious();
    }

    @Override
    public void onNextClick() {
        presenter.playNext();
    }

    @Override
    public void onCloseClick() {
        if (closeListener != null) {
            closeListener.onClose();
        }
    }

    @Override
    public void onItemClick(int position) {
        presenter.setPlayingItem(position);
    }

    @Override
    public void onSpeedSelected(float speed) {
        // The presenter is updated first, then the view marks the chosen speed among SPEEDS.
        presenter.setSpeed(speed);
        view.showSpeed(speed);
    }
}
