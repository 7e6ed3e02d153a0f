/*
 * Holds one RecyclerView inside a FrameLayout and swaps which of two adapters is bound to it: the
 * playlist adapter for the PLAYLIST page and the music adapter for the MUSIC page. pageState,
 * operateState and currentPlaylist are the shared state. showPlaylists and showMusic set the page
 * and rebind the list. setOperateState pushes the mode to whichever adapter the current page uses.
 * Both adapters get the same skin changer once, in the constructor.
 */
package com.quanevan.tyty.inst.customView.MusicPlayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanevan.service.social.model.musicplaylist.MusicPlaylistItem;
import com.quanevan.service.social.model.musicplaylist.PlaylistItem;
import com.quanevan.tyty.inst.customView.MusicPlayer.adapter.MusicRvAdapter;
import com.quanevan.tyty.inst.customView.MusicPlayer.adapter.PlaylistRvAdapter;

import java.util.List;

import solid.ren.skinlibrary.b.i;
import solid.ren.skinlibrary.f;

/**
 * The playlist panel of the music player: the list of playlists (PLAYLIST page) or the music of
 * one playlist (MUSIC page), each in plain, edit or add-to-playlist mode.
 */
public class MusicPlayerPlaylistViewNew extends FrameLayout {

    public enum PageState {
        PLAYLIST, MUSIC
    }

    public enum OperateState {
        NULL, EDIT, ADDTOPLAYLIST
    }

    private final RecyclerView listView;
    private final PlaylistRvAdapter playlistAdapter = new PlaylistRvAdapter();
    private final MusicRvAdapter musicAdapter = new MusicRvAdapter();
    /**
     * Starts on PLAYLIST, which matches the adapter the constructor binds first.
     */
    private PageState pageState = PageState.PLAYLIST;
    private OperateState operateState = OperateState.NULL;
    /**
     * Only showMusic sets this, and it is null until then. showPlaylists keeps passing the last
     * opened playlist to the playlist adapter.
     */
    private MusicPlaylistItem currentPlaylist;

    public MusicPlayerPlaylistViewNew(Context context) {
        this(context, null);
    }

    public MusicPlayerPlaylistViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new RecyclerView(context);
        listView.setLayoutManager(new LinearLayoutManager(context));
        addView(listView);
        f skin = plainSkinChanger();
        playlistAdapter.setSkinChanger(skin);
        musicAdapter.setSkinChanger(skin);
        // Binding the playlist adapter here makes the list agree with the initial PLAYLIST page.
        playlistAdapter.bindToRecyclerView(listView);
    }

    /** Colours and backgrounds of the list rows, straight from the skin's resources. */
    static f plainSkinChanger() {
        // b sets the text colour to what i.a gives for colorRes, and a sets the background
        // resource directly. One instance serves both adapters.
        return new f() {
            @Override
            public void b(TextView view, int colorRes) {
                view.setTextColor(i.a(colorRes));
            }

            @Override
            public void a(View view, int drawableRes) {
                view.setBackgroundResource(drawableRes);
            }
        };
    }

    /** Shows the playlists. */
    public void showPlaylists(List<MusicPlaylistItem> playlists) {
        pageState = PageState.PLAYLIST;
        playlistAdapter.setNewData(playlists);
        // The operate mode carried over from earlier calls is set before rebinding, so the mode
        // survives page switches.
        playlistAdapter.setPageState(pageState, operateState, currentPlaylist);
        playlistAdapter.bindToRecyclerView(listView);
    }

    /** Shows the music of one playlist. */
    public void showMusic(MusicPlaylistItem playlist, List<PlaylistItem> music) {
        pageState = PageState.MUSIC;
        currentPlaylist = playlist;
        musicAdapter.setNewData(music);
        // The music page takes over whatever mode was chosen while the playlists were shown.
        musicAdapter.setOperateState(operateState);
        musicAdapter.bindToRecyclerView(listView);
    }

    public void setOperateState(OperateState operateState) {
        this.operateState = operateState;
        // Only the adapter of the visible page is updated. The other adapter gets operateState
        // when showPlaylists or showMusic next shows its page.
        if (pageState == PageState.MUSIC) {
            musicAdapter.setOperateState(operateState);
        } else {
            playlistAdapter.setPageState(pageState, operateState, currentPlaylist);
        }
    }

    public PageState getPageState() {
        return pageState;
    }
}
