/*
 * Extends the control row with a RecyclerView of the items and a speed row, both built in the
 * constructor. It remembers the playing position, so both play-state changes and position changes
 * re-mark the adapter row as playing or paused. refreshView pushes the inherited items into the
 * adapter.
 */
package com.quanevan.tyty.inst.customView.MusicPlayer;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanevan.tyty.common.model.bookview.ePlayerStatus;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.customView.MusicPlayer.adapter.MusicRvAdapter;

import solid.ren.skinlibrary.b.i;

/**
 * The music player panel: the control row, the list of the playlist's items (tap one to play it)
 * and a row of playback speeds, above or below the list as ESpeedPosition says.
 */
public class MusicPlayerPlaylistView extends MusicPlayView {

    public enum ESpeedPosition {
        TOP, BOTTOM
    }

    /**
     * The button order and the child index that showSpeed uses both follow this array.
     */
    public static final float[] SPEEDS = {0.75f, 1.0f, 1.25f, 1.5f};

    protected final RecyclerView listView;
    private final MusicRvAdapter adapter = new MusicRvAdapter();
    private final LinearLayout speedRow;
    /**
     * Stays -1 until the presenter reports a position, so an early updatePlayState passes -1 to
     * the adapter.
     */
    private int playingPosition = -1;

    public MusicPlayerPlaylistView(Context context, ESpeedPosition speedPosition) {
        super(context);
        listView = new RecyclerView(context);
        listView.setLayoutManager(new LinearLayoutManager(context));
        adapter.setSkinChanger(MusicPlayerPlaylistViewNew.plainSkinChanger());
        // The items come from the task; there is no other playlist to move them to and none to
        // delete them from, so the row menu does nothing here.
        adapter.setItemMenuListener(new MusicRvAdapter.ItemMenuListener() {
            @Override
            public void onAddToPlaylist(View view, int position) {
            }

            @Override
            public void onDelete(View view, int position) {
            }
        });
        // Row taps go up as onItemClick with the adapter position.
        adapter.setOnItemClickListener((a, view, position) -> {
            if (actionListener != null) actionListener.onItemClick(position);
        });
        adapter.bindToRecyclerView(listView);
        speedRow = new LinearLayout(context);
        speedRow.setOrientation(HORIZONTAL);
        for (float s : SPEEDS) {
            TextView button = textButton(context, s + "x");
            button.setOnClickListener(v -> {
                // Each button captures its own s, because the enhanced-for variable is new on each
                // iteration.
                if (actionListener != null) actionListener.onSpeedSelected(s);
            });
            speedRow.addView(button);
        }
        LayoutParams listParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The control row from super is already first; only the speed row and the list swap
        // places.
        if (speedPosition == ESpeedPosition.TOP) {
            addView(speedRow);
            addView(listView, listParams);
        } else {
            addView(listView, listParams);
            addView(speedRow);
        }
        // Marks 1.0x at the start, which matches the second SPEEDS entry exactly.
        showSpeed(1.0f);
    }

    public void setPlaylistVisible(boolean visible) {
        listView.setVisibility(visible ? VISIBLE : GONE);
    }

    /** Marks the selected speed in the speed row. */
    public void showSpeed(float speed) {
        // Floats are compared with ==, so only a value equal to an entry in SPEEDS is marked, e.g.
        // 1.25f marks the third button and 1.3f marks none. Child k must be the button for
        // SPEEDS[k].
        for (int k = 0; k < SPEEDS.length; k++) {
            ((TextView) speedRow.getChildAt(k)).setTextColor(i.a(SPEEDS[k] == speed ? R.color.ls_color_theme : R.color.black_text_color_2));
        }
    }

    @Override
    public void updatePlayState(boolean playing, int remainMinute, boolean updateRemainMinute) {
        super.updatePlayState(playing, remainMinute, updateRemainMinute);
        // Re-marks the remembered row with the new state.
        adapter.setPlayingState(playingPosition, playing ? ePlayerStatus.Playing : ePlayerStatus.Pause);
    }

    @Override
    public void updatePlayingPosition(int position) {
        playingPosition = position;
        // Uses the playing flag from the last updatePlayState.
        adapter.setPlayingState(position, playing ? ePlayerStatus.Playing : ePlayerStatus.Pause);
        // Scrolls only for indices inside the adapter, e.g. -1 or an index past the end skips the
        // scroll.
        if (position >= 0 && position < adapter.getItemCount()) {
            listView.scrollToPosition(position);
        }
    }

    @Override
    public void refreshView() {
        adapter.setNewData(items);
    }
}
