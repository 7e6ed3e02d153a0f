/*
 * Binds MusicPlaylistItem rows into the item_playlist layout. Each row's name colour, check label
 * and rename icon are chosen from the page state (MUSIC or PLAYLIST), the operate state and the
 * playlist currently shown. setPageState records these and refreshes only when asked; convertItem
 * reads them on every bind. Tapping a row's rename icon opens a RenameDialog capped at 16
 * characters, and the confirmed name goes to the PlaylistEditListener with the row's position. The
 * context must be a BaseActivity, and setSkinChanger and setEditListener must be called before
 * rows are bound or renamed.
 */
package com.quanevan.tyty.inst.customView.MusicPlayer.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.model.musicplaylist.MusicPlaylistItem;
import com.quanevan.tyty.common.customView.ColorFiltImageView;
import com.quanevan.tyty.common.customView.RenameDialog;
import com.quanevan.tyty.common.ui.ClickGuard;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.customView.MusicPlayer.MusicPlayerPlaylistViewNew;

import solid.ren.skinlibrary.b.i;
import solid.ren.skinlibrary.f;

public class PlaylistRvAdapter extends BaseQuickAdapter<MusicPlaylistItem, BaseViewHolder> {

    private MusicPlayerPlaylistViewNew.PageState pageState = MusicPlayerPlaylistViewNew.PageState.PLAYLIST;
    private MusicPlayerPlaylistViewNew.OperateState operateState = MusicPlayerPlaylistViewNew.OperateState.NULL;
    /**
     * The playlist the shown music belongs to. In the add-to-playlist picker its row is greyed and
     * its check label hidden.
     */
    private MusicPlaylistItem currentPlaylistItem;

    private PlaylistEditListener editListener;
    private f skinChanger;

    public PlaylistRvAdapter() {
        super(R.layout.item_playlist);
    }

    @Override
    protected void convert(BaseViewHolder helper, MusicPlaylistItem item) {
        convertItem(helper, item);
    }

    protected void convertItem(BaseViewHolder helper, MusicPlaylistItem item) {
        TextView nameTV = helper.b(R.id.tv_item_playlist_name);
        nameTV.setText(item.musicPlaylistName);
        TextView labelTV = helper.b(R.id.tv_label_select);
        ColorFiltImageView reNameIcon = helper.b(R.id.playlist_name_edit);
        i.a(reNameIcon, R.drawable.ls_listen_edit_playlist);
        // The index is the layout position at bind time. It is captured in the listener and
        // carried through the dialog to the edit listener.
        setEditClickListener(reNameIcon, item, helper.getLayoutPosition());
        //判断是歌单还是播放曲目
        if (pageState == MusicPlayerPlaylistViewNew.PageState.MUSIC) {
            //移动到其他歌单 标签 所有歌单、最近播放
            if (operateState == MusicPlayerPlaylistViewNew.OperateState.ADDTOPLAYLIST) {
                //最近播放 （当前页面音乐的所属列表）不可点击
                if (item.hasAll || item.equals(currentPlaylistItem)) {
                    // Rows flagged hasAll, or equal to currentPlaylistItem, are greyed and lose
                    // the check label.
                    nameTV.setTextColor(i.a(R.color.ls_color_light));
                    labelTV.setVisibility(View.INVISIBLE);
                } else { //其他列表可点击
                    // Selectable targets show the check label, and its drawable follows
                    // item.select.
                    labelTV.setVisibility(View.VISIBLE);
                    setCheckIcon(labelTV, item.select);
                    nameTV.setTextColor(i.a(R.color.black_text_color_2));
                }
                // The rename icon is hidden in the picker. Other operate states on the MUSIC page
                // leave label and icon visibility as last bound.
                reNameIcon.setVisibility(View.INVISIBLE);
            }
        } else if (pageState == MusicPlayerPlaylistViewNew.PageState.PLAYLIST) {
            // In the PLAYLIST page only EDIT shows check labels; any other state hides the label
            // (GONE) and the rename icon.
            if (operateState == MusicPlayerPlaylistViewNew.OperateState.EDIT) {
                //如果 音乐  和 系统播放曲目，不可编辑操作
                if (item.hasAll || TextUtils.equals(item.musicPlaylistType, "system")) {
                    // Rows flagged hasAll or typed "system" are greyed and show no label or rename
                    // icon.
                    nameTV.setTextColor(i.a(R.color.ls_color_light));
                    labelTV.setVisibility(View.INVISIBLE);
                    reNameIcon.setVisibility(View.GONE);
                } else {
                    nameTV.setTextColor(i.a(R.color.black_text_color_2));
                    labelTV.setVisibility(View.VISIBLE);
                    reNameIcon.setVisibility(View.VISIBLE);
                }
                // The check drawable is set even when the label is hidden, so it is already
                // correct if the row later becomes editable.
                setCheckIcon(labelTV, item.select);
            } else {
                nameTV.setTextColor(i.a(R.color.black_text_color_2));
                labelTV.setVisibility(View.GONE);
                reNameIcon.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void setEditClickListener(View reNameIcon, MusicPlaylistItem item,int index) {
        // 16 is the maximum name length handed to RenameDialog.
        reNameIcon.setOnClickListener(v -> showRenameDialog(item, 16,index,v));
    }

    private void showRenameDialog(MusicPlaylistItem playlist, int nNameMaxLen, int position, View view) {
        // Returns without opening a dialog when ClickGuard.canClick() is false.
        if (!ClickGuard.canClick())
            return;
        // mContext is cast to BaseActivity, so this throws in any other context. The lambda
        // forwards the name entered in the dialog.
        RenameDialog renameDialog = new RenameDialog((BaseActivity) mContext, playlist.musicPlaylistName, i.c(R.string.description_qsrgdmc), nNameMaxLen, newName -> onRenameConfirmed(view,position,newName));
        renameDialog.show();
    }

    private void onRenameConfirmed(View view,int position, String newName) {
        editListener.onClickEditPlaylistName(view,position,newName);
    }

    /**
     * 根据页面、操作方式来定
     *
     * @param currentPlaylistItem 当前歌单
     */
    public void setPageState(MusicPlayerPlaylistViewNew.PageState pageState, MusicPlayerPlaylistViewNew.OperateState operateState, MusicPlaylistItem currentPlaylistItem) {
        // This overload never refreshes, so the caller must notify or rebind before the new state
        // shows.
        setPageState(pageState, operateState, currentPlaylistItem, false);
    }

    public void setPageState(MusicPlayerPlaylistViewNew.PageState pageState, MusicPlayerPlaylistViewNew.OperateState operateState, MusicPlaylistItem currentPlaylistItem, boolean needNotify) {
        this.pageState = pageState;
        this.operateState = operateState;
        this.currentPlaylistItem = currentPlaylistItem;
        if (needNotify) {
            notifyDataSetChanged();
        }
    }

    private void setCheckIcon(TextView label, boolean select) {
        // Passes ls_listen_selected or ls_listen_unselected to skinChanger, depending on select.
        skinChanger.a((View) label, select ? R.drawable.ls_listen_selected : R.drawable.ls_listen_unselected);
    }

    public void setEditListener(PlaylistEditListener editListener) {
        this.editListener = editListener;
    }

    public void setSkinChanger(f skinChanger) {
        this.skinChanger = skinChanger;
    }

    public interface PlaylistEditListener {
        void onClickEditPlaylistName(View view, int position, String newName);
    }

}
