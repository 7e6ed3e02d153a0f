/*
 * Builds a vertical class cell in code and keeps a GroupCellHolder in its tag, so an adapter can
 * reuse the cell and call bind with each group. bind casts the data to SGroupInfo and fills the
 * title and member text. The photo is loaded through ImageLoadUtils with a placeholder drawable.
 */
package com.quanevan.tyty.inst.nonfinance.grouplist;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.tyty.common.tools.ImageLoadUtils;
import com.quanevan.tyty.inst.R;

/**
 * A class cell of the class grid: photo, name, member line and a send mark. Kept in the cell
 * view's tag.
 */
public class GroupCellHolder {
    public ImageView photoView;
    public TextView titleText;
    public TextView infoText;
    public ImageView sendIcon;

    public static View create(Context context, ViewGroup parent) {
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        GroupCellHolder holder = new GroupCellHolder();
        holder.photoView = new ImageView(context);
        holder.titleText = new TextView(context);
        holder.infoText = new TextView(context);
        holder.sendIcon = new ImageView(context);
        cell.addView(holder.photoView);
        cell.addView(holder.titleText);
        cell.addView(holder.infoText);
        cell.addView(holder.sendIcon);
        cell.setTag(holder);
        return cell;
    }

    public void bind(int position, Object data, boolean selected) {
        // The data must be an SGroupInfo; any other type throws ClassCastException.
        SGroupInfo group = (SGroupInfo) data;
        titleText.setText(group.title);
        // A null studentCount is shown as empty text, so a reused cell does not keep the previous
        // group's count.
        infoText.setText(group.studentCount == null ? "" : group.studentCount);
        ImageLoadUtils.loadImage(group.photoUrl, R.drawable.ls_class_placeholder_img_portrait, photoView, photoView.getContext());
    }
}
