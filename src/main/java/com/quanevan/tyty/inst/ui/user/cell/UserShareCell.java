/*
 * Shows one of the user's shares as a row: inflates item_user_share, fills the inherited imageView
 * and three text views, and keeps the cell as the view's tag. bindData reads a UserShareObj
 * prepared by bindShare, loading its snapshot and showing title, formatted date and status text.
 */
package com.quanevan.tyty.inst.ui.user.cell;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanevan.tyty.common.tools.DateUtils;
import com.quanevan.tyty.common.ui.BookItemViewUtil;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.adapter.cell.ImageItemCell;

import solid.ren.skinlibrary.b.i;

public class UserShareCell extends ImageItemCell
{
    public TextView titleView;
    public TextView dateView;
    public TextView statusView;

    public UserShareCell()
    {
        super(R.drawable.ls_book_default);
    }

    public static View createView(LayoutInflater inflater, ViewGroup parent)
    {
        View view = inflater.inflate(R.layout.item_user_share, null);
        UserShareCell cell = new UserShareCell();
        cell.imageView = view.findViewById(R.id.item_user_share_image);
        cell.titleView = view.findViewById(R.id.item_user_share_title);
        cell.dateView = view.findViewById(R.id.item_user_share_date);
        cell.statusView = view.findViewById(R.id.item_user_share_status);
        BookItemViewUtil.adaptView(inflater.getContext(), view);

        view.setTag(cell);
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return createView(layoutInflater, viewGroup);
    }

    @Override
    public void bindData(int position, Object data, boolean isSelected) {
        if (data instanceof UserShareObj) {
            UserShareObj item = (UserShareObj) data;
            loadImage(item.snapshotUrl);
            titleView.setText(item.title);
            // UserShareObj.date is the raw string copied from the share; formatting happens here.
            dateView.setText(DateUtils.formatter.formatDate(item.date));
            statusView.setText(item.statusText);
            // Unreviewed shares get the gray status color, reviewed ones the stress color; both
            // branches set it, so a reused row doesn't keep the old color.
            if (!item.hasReview) {
                statusView.setTextColor(i.a(R.color.ls_color_gray));
            } else {
                statusView.setTextColor(i.a(R.color.text_stress_color));
            }
        }
    }

}
