/*
 * Inflates and binds one name/value row of user_info_list_item for an IntentionView.IntentionItem.
 * createView stores a new cell holding the looked-up views in the row's tag, and bindData on that
 * tagged cell hides the name or value when empty and colors the value by its highlight flag; other
 * data types leave the row unchanged.
 */
package com.quanevan.tyty.inst.ui.user.cell;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanevan.tyty.common.ui.adapter.cell.CellVisibilityAware;
import com.quanevan.tyty.common.ui.BookItemViewUtil;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.intention.IntentionView;

import solid.ren.skinlibrary.b.i;

public class UserInfoItemCell implements CellVisibilityAware{

    public interface ItemChangeListener {
        public void onItemChanged(IntentionView.IntentionItem item);
    }

    public View itemView;
    public TextView nameView;
    public TextView valueView;
    /**
     * Found with R.id.user_info_items_icon, the same id TeacherInfoItemCell uses for its arrow;
     * bindData leaves it untouched.
     */
    public ImageView iconView;

    public ItemChangeListener listener;

    public UserInfoItemCell() {
    }

    /**
     * Fields are filled on the new cell in the tag, so this instance stays unbound.
     */
    public View createView(LayoutInflater inflater, ViewGroup parent)
    {
        View view = inflater.inflate(R.layout.user_info_list_item, parent, false);
        UserInfoItemCell cell = new UserInfoItemCell();

        cell.nameView = BookItemViewUtil.findView(view, R.id.user_info_items_name);
        cell.valueView = BookItemViewUtil.findView(view, R.id.user_info_items_value);
        cell.iconView = BookItemViewUtil.findView(view, R.id.user_info_items_icon);
        cell.itemView = BookItemViewUtil.findView(view, R.id.user_info_item);

        view.setTag(cell);
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return createView(layoutInflater, viewGroup);
    }

    /**
     * Each view is either shown with its text or hidden, so a reused row never keeps a previous
     * item's text visible.
     */
    @Override
    public void bindData(int position, Object data, boolean isSelected) {
        if (data instanceof IntentionView.IntentionItem) {
            IntentionView.IntentionItem item = (IntentionView.IntentionItem) data;
            if (!TextUtils.isEmpty(item.getName())) {
                nameView.setText(item.getName());
                nameView.setVisibility(View.VISIBLE);
            }else {
                nameView.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(item.getValue())) {
                valueView.setText(item.getValue());
                valueView.setVisibility(View.VISIBLE);
            } else {
                valueView.setVisibility(View.GONE);
            }
            // The color is applied even when the value is hidden and empty.
            if (item.isHighlighted()) {
                valueView.setTextColor(i.a(R.color.ls_color_theme));
            } else {
                valueView.setTextColor(i.a(R.color.ls_color_gray));
            }
        }
    }

    public void setListener(ItemChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {

    }
}
