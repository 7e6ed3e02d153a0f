/*
 * A PopupWindow that also serves as data source and item provider for a list of icon resource ids.
 * onRequesterData hands the whole list to the receiver, and each bound row takes its background
 * from the id at its position. A row is drawn pressed only when it is the selected index and
 * selection is enabled, so setSelection must run before binding for the highlight to appear.
 */
package com.quanevan.tyty.inst.ui.live.whiteboard.view;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.quanevan.tyty.common.model.ArrayReceiver;
import com.quanevan.tyty.common.model.DataRequester2;
import com.quanevan.tyty.common.ui.base.ViewHolderBase;
import com.quanevan.tyty.common.ui.base.ListItemProvider;
import com.quanevan.tyty.inst.R;

import java.util.List;

/**
 * 白板功能选择器
 */
public class WhiteBoardFunctionSpinner extends PopupWindow implements DataRequester2<Integer>, ListItemProvider {

    private List<Integer> items;
    private int selectedIndex;
    private boolean enabled;

    public WhiteBoardFunctionSpinner(List<Integer> items) {
        this.items = items;
    }

    /**
     * Passing enabled = false turns off the highlight for every row, including selectedIndex.
     */
    public void setSelection(int selectedIndex, boolean enabled) {
        this.selectedIndex = selectedIndex;
        this.enabled = enabled;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, Object model) {
        bindItemViewHolder((ViewHolder) holder, position, (Integer) model);
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, viewType);
    }

    public void bindItemViewHolder(ViewHolder holder, int position, Integer model) {
        // Example: after setSelection(2, true) only position 2 is pressed; with the defaults (0,
        // false) no row is.
        holder.icon.setPressed(this.enabled && selectedIndex == position);
        holder.icon.setBackgroundResource(items.get(position));
    }

    public static class ViewHolder extends ViewHolderBase {
        ImageView icon;

        public ViewHolder(ViewGroup parent, int viewType) {
            super(R.layout.live_layout_item_white_board_function, parent, viewType);
            icon = (ImageView) findItemView(R.id.item_white_board_function);
        }
    }

    @Override
    public void onRequesterData(int start, int count, ArrayReceiver<Integer> receiver) {
        // Ignores start and count and always delivers the full list, with null as the second
        // argument.
        receiver.receiveArray(this.items, null);
    }
}
