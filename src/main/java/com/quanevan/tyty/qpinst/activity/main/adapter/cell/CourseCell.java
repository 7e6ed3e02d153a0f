package com.quanevan.tyty.qpinst.activity.main.adapter.cell;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quanevan.service.social.model.SShare;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.R;

/**
 * Views of one course (paper) row of the home: cover, title, description and lecture count. The
 * row's container takes the taps.
 */
public class CourseCell {
    public View clickView;
    public ImageView cover;
    public TextView titleText;
    public TextView descText;
    public TextView lectureCountText;

    public static CourseCell create(BaseViewHolder helper) {
        View view = helper.getConvertView();
        CourseCell cell = new CourseCell();
        cell.clickView = view.findViewById(R.id.container);
        cell.cover = view.findViewById(R.id.iv_book_cover);
        cell.titleText = view.findViewById(R.id.tv_title);
        cell.descText = view.findViewById(R.id.tv_desc);
        cell.lectureCountText = view.findViewById(R.id.tv_lecture_count);
        return cell;
    }

    public void bind(int position, SShare share, boolean isActive) {
        titleText.setText(share.title);
        if (descText != null) {
            descText.setText(share.user != null ? share.user.nickname : "");
        }
        AppConfig.ImageLoader.loadImage(share.snapshotUrl, cover);
    }
}
