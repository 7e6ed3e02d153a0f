/*
 * Inflates and binds one row of the teacher info list from a TeacherInfoSubview.InfoItem: a title,
 * either a text value or an image, an arrow for clickable rows, and a badge dot. createView
 * chooses between two layouts through PortChooser and stores a new cell holding the found views in
 * the view's tag; UserInfoGroupCell reads that tag back and calls bindData on it. Each bind sets
 * the title, arrow, icon, value and dot, so a reused row keeps nothing from its previous item.
 */
package com.quanevan.tyty.inst.ui.user.cell;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.ui.adapter.cell.CellVisibilityAware;
import com.quanevan.tyty.common.ui.BookItemViewUtil;
import com.quanevan.tyty.commonqp.PortChooser;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.user.TeacherInfoSubview;
import com.zhy.autolayout.AutoLinearLayout;

import solid.ren.skinlibrary.b.i;

public class TeacherInfoItemCell implements CellVisibilityAware
{
    public AutoLinearLayout itemLayout;
    /**
     * Same view as itemLayout: both are looked up with R.id.user_info_item.
     */
    public View itemRoot;
    private TextView titleView;
    private TextView valueView;
    private View valueContainer;
    private ImageView iconView;
    private ImageView arrowView;
    private TextView redDotView;
    public View dividerView;

    public TeacherInfoItemCell()
    {
    }

    /**
     * Fills a fresh cell rather than this instance, whose view fields stay null; bindData must be
     * called on the cell taken from the returned view's tag.
     */
    public View createView(LayoutInflater inflater, ViewGroup parent)
    {
        View view = inflater.inflate(PortChooser.select(R.layout.user_info_list_item, R.layout.user_info_list_item_port), parent, false);
        TeacherInfoItemCell cell = new TeacherInfoItemCell();
        cell.itemLayout = BookItemViewUtil.findView(view, R.id.user_info_item);
        cell.titleView = BookItemViewUtil.findView(view, R.id.user_info_items_name);
        cell.valueView = BookItemViewUtil.findView(view, R.id.user_info_items_value);
        cell.arrowView = BookItemViewUtil.findView(view, R.id.user_info_items_icon);
        cell.itemRoot = BookItemViewUtil.findView(view, R.id.user_info_item);
        cell.valueContainer = BookItemViewUtil.findView(view, R.id.user_info_value_container);
        cell.redDotView = BookItemViewUtil.findView(view, R.id.user_info_item_red_dot);
        cell.iconView = BookItemViewUtil.findView(view, R.id.user_info_items_imgv);
        cell.dividerView = BookItemViewUtil.findView(view, R.id.line_view);

        view.setTag(cell);
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return createView(layoutInflater, viewGroup);
    }

    @Override
    public void bindData(int position, Object data, boolean isSelected) {
        if (data instanceof TeacherInfoSubview.InfoItem) {
            TeacherInfoSubview.InfoItem item = (TeacherInfoSubview.InfoItem) data;
            // Titles of zero or one character hide the title view: "AB" is shown, "A" is not.
            if (item.getTitle().length() > 1) {
                titleView.setText(item.getTitle());
                titleView.setVisibility(View.VISIBLE);
            } else {
                titleView.setVisibility(View.GONE);
            }

            // Version rows never show the arrow, even when clickable.
            if (item.isClickable() && !isUpdateItem(item)) {
                arrowView.setVisibility(View.VISIBLE);
                i.a(itemRoot, R.drawable.list_item_r20_white);
            } else {
                arrowView.setVisibility(View.GONE);
            }

            // An image item uses its value as the image address and hides the text value; a text
            // item hides the value view when the value is empty.
            if (item.isImage()) {
                iconView.setVisibility(View.VISIBLE);
                AppConfig.ImageLoader.displayImage(item.getValue(), iconView);
                valueView.setVisibility(View.GONE);
            } else {
                iconView.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(item.getValue())) {
                    valueView.setText(item.getValue());
                    valueView.setVisibility(View.VISIBLE);
                } else {
                    valueView.setVisibility(View.GONE);
                }
            }
            // The color is set even while the value view is hidden, so it is right once a later
            // bind shows it.
            if (item.isHighlighted()) {
                valueView.setTextColor(i.a(R.color.ls_color_theme));
            } else {
                valueView.setTextColor(i.a(R.color.ls_color_gray));
            }

            // The dot shows with no number; without a badge it is removed from the layout in the
            // inst app and only hidden, keeping its space, elsewhere.
            if (item.getBadgeCount() > 0) {
                redDotView.setVisibility(View.VISIBLE);
                redDotView.setText("");
            } else {
                redDotView.setVisibility(AppConfig.isInstApp() ? View.GONE : View.INVISIBLE);
            }

        }
    }

    /**
     * Keys "update" and "latestVersion" mark the version rows.
     */
    private boolean isUpdateItem(TeacherInfoSubview.InfoItem item) {
        return "update".equals(item.getKey()) || "latestVersion".equals(item.getKey());
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {

    }
}
