/*
 * Binds PlaylistItem rows of a music list into the item_list_music layout. Each row is styled from
 * three pieces of adapter state: the playing position, the operate state (NULL or EDIT) and the
 * edit-mode flag. The owning view pushes state in through the setters, and most of them call
 * notifyDataSetChanged so convertItem re-styles every visible row. A row's menu icon opens a popup
 * whose add-to-playlist and delete entries pass the row position to the ItemMenuListener and then
 * dismiss the popup. setSkinChanger must be called before the first bind, and setItemMenuListener
 * before a popup entry is tapped, because both fields are used without null checks.
 */
package com.quanevan.tyty.inst.customView.MusicPlayer.adapter;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanevan.service.social.model.musicplaylist.PlaylistItem;
import com.quanevan.tyty.common.customView.ColorFiltImageView;
import com.quanevan.tyty.common.model.bookview.ePlayerStatus;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.customView.ImageTextContainer;
import com.quanevan.tyty.inst.customView.MusicPlayer.MarqueeTextView;
import com.quanevan.tyty.inst.customView.MusicPlayer.MusicPlayerPlaylistViewNew;

import solid.ren.skinlibrary.b.i;
import solid.ren.skinlibrary.f;

public class MusicRvAdapter extends BaseQuickAdapter<PlaylistItem, BaseViewHolder> {

    private boolean editMode;
    /**
     * Compared with each row's layout position in convertItem. It defaults to 0, so the first row
     * is styled as playing until setPlayingState says otherwise.
     */
    private int playingPosition = 0; // 当前正在播放的item
    private ePlayerStatus playerStatus = ePlayerStatus.Pause; //播放器暂停
    /**
     * Chooses the styling branch in convertItem. Any state other than NULL or EDIT sets only the
     * name text and menu listener, and leaves the row's other views as they were last bound.
     */
    private MusicPlayerPlaylistViewNew.OperateState operateState = MusicPlayerPlaylistViewNew.OperateState.NULL;

    private ItemMenuListener menuListener;
    private f skinChanger;

    public MusicRvAdapter() {
        super(R.layout.item_list_music);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlaylistItem item) {
        convertItem(helper, item);
    }

    protected void convertItem(BaseViewHolder helper, PlaylistItem item) {

        TextView btn_select_item = helper.b(R.id.tv_item_play_label);
        TextView textTitle = helper.b(R.id.tv_item_play_num);
        ColorFiltImageView menu = helper.b(R.id.iv_item_menu);
        i.a(menu, R.drawable.ls_listen_menu_more_icon);
        // The listener keeps this holder, so the position is read when the icon is tapped rather
        // than when the row was bound.
        menu.setOnClickListener(v -> onMenuClick(item, helper, v));

        MarqueeTextView musicName = helper.b(R.id.tv_item_music_name);
        // Falls back to lessonTitle when musicName is null or empty.
        musicName.setText(TextUtils.isEmpty(item.musicName) ? item.lessonTitle : item.musicName);

        // Normal list: the menu is shown. Only the row whose layout position equals
        // playingPosition gets focus and ls_color_theme; every other row gets black_text_color_2.
        if (operateState == MusicPlayerPlaylistViewNew.OperateState.NULL) {
            menu.setVisibility(View.VISIBLE);
            //正在播放的
            if (helper.getLayoutPosition() == playingPosition) {
                musicName.setFocused(true);
                //当前播放曲目 做标识颜色
                skinChanger.b(musicName, R.color.ls_color_theme);
                skinChanger.b(textTitle, R.color.ls_color_theme);
                textTitle.setVisibility(View.VISIBLE);
                btn_select_item.setVisibility(View.GONE);

            } else {
                musicName.setFocused(false);
                //其他非播放曲目 灰色
                skinChanger.b(musicName, R.color.black_text_color_2);
                skinChanger.b(textTitle, R.color.black_text_color_2);
                textTitle.setVisibility(View.VISIBLE);
                btn_select_item.setVisibility(View.GONE);
            }
            // Shows a one-based index, e.g. layout position 0 becomes "1.".
            textTitle.setText(String.valueOf(helper.getLayoutPosition() + 1) + ".");
        } else if (operateState == MusicPlayerPlaylistViewNew.OperateState.EDIT) {
            musicName.setFocused(false);
            skinChanger.b(musicName, R.color.black_text_color_2);
            menu.setVisibility(View.GONE);
            textTitle.setVisibility(View.VISIBLE);
            textTitle.setText(String.valueOf(helper.getLayoutPosition() + 1) + ".");
            skinChanger.b(musicName, R.color.black_text_color_2);
            skinChanger.b(textTitle, R.color.black_text_color_2);
            //编辑下的索引样式
            if (item.isOldData) {
                btn_select_item.setVisibility(View.INVISIBLE);
                skinChanger.b(musicName, R.color.ls_color_light);
            } else {
                btn_select_item.setVisibility(View.VISIBLE);
                //默认颜色
                skinChanger.b(musicName, R.color.black_text_color_2);

                // The drawable follows item.select, so a changed selection only shows once the row
                // is bound again.
                if (item.select) {
                    skinChanger.a((View) btn_select_item, R.drawable.ls_cell_theme_selected);
                } else {
                    skinChanger.a((View) btn_select_item, R.drawable.icon_un_selected_multiple);
                }
            }
        }
    }

    private void onMenuClick(PlaylistItem item, BaseViewHolder helper, View v) {
        // getAdapterPosition reflects the data at click time, so rows removed since binding don't
        // shift the position sent to the listener.
        showItemMenu(v, item, helper.getAdapterPosition());
    }

    private void showItemMenu(View view, PlaylistItem item, int position) {

        // A new popup is built on every tap, so listeners from an earlier popup never carry over.
        PopupWindow popupWindow = new PopupWindow(mContext);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_pop_music, null, false);

        // 移动到其他歌单
        ImageTextContainer addToPlaylist = contentView.findViewById(R.id.pop_music_add_to_playlist);
        // 删除
        ImageTextContainer del = contentView.findViewById(R.id.pop_music_delete);
        // editMode only changes the delete entry's label. setEditMode does not notify, so the new
        // label appears the next time a popup opens.
        if (editMode) {
            del.setText(i.c(R.string.description_scgq));
        } else {
            del.setText(i.c(R.string.musicplayer_delete));
        }

        // For isOldData items the add-to-playlist entry is dimmed and gets no click listener, so
        // tapping it neither calls the listener nor dismisses the popup.
        if (item.isOldData) {
            addToPlaylist.setAlpha(0.4f);
        } else {
            addToPlaylist.setAlpha(1.0f);
            addToPlaylist.setOnClickListener(v -> onAddToPlaylistClick(view, position, popupWindow, v));
        }
        del.setOnClickListener(v -> onDeleteClick(view, position, popupWindow, v));

        popupWindow.setContentView(contentView);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置可以点击
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);

        //实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(i.a(com.quanevan.tyty.common.R.color.transparent));

        popupWindow.setBackgroundDrawable(dw);

        // Both offsets are negative. x moves the popup left of the anchor by b_2.a(225) + 10, and
        // y lifts it by half of b_2.d(120) plus the anchor's measured height.
        popupWindow.showAsDropDown(view, -(com.zhy.autolayout.c.b_2.a(225) + 10), -(com.zhy.autolayout.c.b_2.d(120) + view.getMeasuredHeight()) / 2);
    }

    private void onAddToPlaylistClick(View view, int position, PopupWindow popupWindow, View v) {
        // The listener is called before dismissing. It receives the row view and the position
        // captured when the popup was built.
        menuListener.onAddToPlaylist(view, position);
        popupWindow.dismiss();
    }

    private void onDeleteClick(View view, int position, PopupWindow popupWindow, View v) {
        menuListener.onDelete(view, position);
        popupWindow.dismiss();
    }

    public void setPlayingState(int currentPosition, ePlayerStatus playerStatus) {
        setPlayingState(currentPosition, playerStatus, true);
    }

    /**
     * With needNotify false only the fields change; rows take the new styling at the next refresh,
     * e.g. one triggered by setOperateState.
     */
    public void setPlayingState(int currentPosition, ePlayerStatus playerStatus, boolean needNotify) {
        this.playingPosition = currentPosition;
        this.playerStatus = playerStatus;
        if (needNotify) {
            notifyDataSetChanged();
        }
    }

    public void setItemMenuListener(ItemMenuListener menuListener) {
        this.menuListener = menuListener;
    }

    public interface ItemMenuListener {
        void onAddToPlaylist(View view, int position);

        void onDelete(View view, int position);
    }

    public void setOperateState(MusicPlayerPlaylistViewNew.OperateState operateState) {
        this.operateState = operateState;
        notifyDataSetChanged();
    }

    /**
     * Sets all three fields and refreshes once, where separate setPlayingState and setOperateState
     * calls would each rebind the whole list.
     */
    public void setPlayingStateWithOperate(int currentPosition, ePlayerStatus playerStatus, MusicPlayerPlaylistViewNew.OperateState operateState) {
        this.playingPosition = currentPosition;
        this.playerStatus = playerStatus;
        this.operateState = operateState;
        notifyDataSetChanged();
    }

    public void setEditMode(boolean isEditMode) {
        this.editMode = isEditMode;
    }

    public void setSkinChanger(f skinChanger) {
        this.skinChanger = skinChanger;
    }
}
