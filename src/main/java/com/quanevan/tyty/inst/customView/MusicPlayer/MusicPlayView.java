/*
 * Builds its whole layout in code: a vertical container that holds a row of titles, spinner and
 * buttons, then a seek bar. As the PlayerView, it receives presenter updates for titles, play
 * state, progress and loading, while its clicks only call the ActionListener. Subclasses reuse the
 * protected views, items and playing flag.
 */
package com.quanevan.tyty.inst.customView.MusicPlayer;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.quanevan.service.social.model.musicplaylist.PlaylistItem;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.customView.MusicPlayer.contract.PlayerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The control row of the music player: the playing title, previous / play-pause / next, the
 * progress and a close button. Taps go to the ActionListener; the presenter drives the rest.
 */
public class MusicPlayView extends LinearLayout implements PlayerView {

    /**
     * Each click handler checks for null, so taps before setActionListener do nothing.
     */
    public interface ActionListener {
        void onPlayPauseClick();

        void onPreviousClick();

        void onNextClick();

        void onCloseClick();

        void onItemClick(int position);

        void onSpeedSelected(float speed);
    }

    protected final TextView titleView;
    protected final TextView playlistNameView;
    protected final ImageView playButton;
    protected final SeekBar progressBar;
    protected final ProgressBar loadingView;
    protected final TextView closeButton;
    protected ActionListener actionListener;
    /**
     * Starts empty rather than null, so a refresh before setItems binds an empty list.
     */
    protected List<PlaylistItem> items = new ArrayList<>();
    /**
     * Holds the last state from updatePlayState; the playlist subclass reads it when it marks
     * rows.
     */
    protected boolean playing;
    protected boolean loop;

    public MusicPlayView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFFFFFFF);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout titles = new LinearLayout(context);
        titles.setOrientation(VERTICAL);
        titleView = new TextView(context);
        titleView.setSingleLine(true);
        playlistNameView = new TextView(context);
        playlistNameView.setSingleLine(true);
        titles.addView(titleView);
        titles.addView(playlistNameView);
        // Zero width with weight 1 lets the titles take the leftover space while the buttons keep
        // their natural width.
        row.addView(titles, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        loadingView = new ProgressBar(context);
        // Hidden until showLoading or showLoading2 is called; GONE means it takes no room in the
        // row.
        loadingView.setVisibility(GONE);
        row.addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        TextView previous = textButton(context, "|<");
        previous.setOnClickListener(v -> { if (actionListener != null) actionListener.onPreviousClick(); });
        row.addView(previous);
        playButton = new ImageView(context);
        playButton.setImageResource(R.drawable.works_icon_play);
        // Disabled until onPlayerReady. A disabled view does not run its click listener, so early
        // taps reach no one.
        playButton.setEnabled(false);
        playButton.setOnClickListener(v -> { if (actionListener != null) actionListener.onPlayPauseClick(); });
        row.addView(playButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        TextView next = textButton(context, ">|");
        next.setOnClickListener(v -> { if (actionListener != null) actionListener.onNextClick(); });
        row.addView(next);
        closeButton = textButton(context, "×");
        closeButton.setOnClickListener(v -> { if (actionListener != null) actionListener.onCloseClick(); });
        row.addView(closeButton);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        progressBar = new SeekBar(context);
        // Disabled so the user cannot drag it; it only shows the progress pushed by setProgress.
        progressBar.setEnabled(false);
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * The text size is in sp, and the padding is in raw pixels.
     */
    protected static TextView textButton(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(16);
        button.setPadding(16, 8, 16, 8);
        return button;
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setCloseVisible(boolean visible) {
        closeButton.setVisibility(visible ? VISIBLE : GONE);
    }

    /** The rows the player lists; shown at the next refreshView. */
    public void setItems(List<PlaylistItem> items) {
        // Keeps the caller's list itself, so later changes to that list show at the next
        // refreshView.
        this.items = items;
    }

    @Override
    public void showPlaylistInfo(String playlist, String lessonTitle, String bookCoverURL) {
        titleView.setText(lessonTitle);
        playlistNameView.setText(playlist);
    }

    @Override
    public void updatePlayState(boolean playing, int remainMinute, boolean updateRemainMinute) {
        // Stored before the icon swap so that a subclass calling super sees the new state.
        this.playing = playing;
        playButton.setImageResource(playing ? R.drawable.works_icon_pause : R.drawable.works_icon_play);
    }

    @Override
    public void setLoopMode(boolean loop) {
        this.loop = loop;
    }

    @Override
    public void onPlayerReady() {
        // The only place where the play button becomes enabled.
        playButton.setEnabled(true);
    }

    @Override
    public void updatePlayingPosition(int position) {
    }

    @Override
    public void setProgress(int positionMs) {
        // Call setDuration first, because SeekBar clamps progress to its current max.
        progressBar.setProgress(positionMs);
    }

    /** The length of the playing item, in ms, as the progress maximum. */
    public void setDuration(int durationMs) {
        // The max is at least 1, e.g. a 0 ms duration gives 1, so the bar never has a zero range.
        progressBar.setMax(Math.max(durationMs, 1));
    }

    @Override
    public void showLoading2() {
        loadingView.setVisibility(VISIBLE);
    }

    @Override
    public void hideLoading2() {
        loadingView.setVisibility(GONE);
    }

    @Override
    public void refreshView() {
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWarning(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {
        // Both loading pairs drive the one spinner, so either pair can show or hide it.
        showLoading2();
    }

    @Override
    public void hideLoading() {
        hideLoading2();
    }
}
