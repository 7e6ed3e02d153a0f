/*
 * Holds the views of one "recent study" list cell. createView inflates the item layout, creates a
 * holder and stores it as the view's tag. bindCell fills the title and cover from a
 * SUserUsageRecord.
 */
package com.quanevan.tyty.qpinst.activity.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanevan.service.social.model.SUserUsageRecord;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.ui.adapter.cell.CellVisibilityAware;
import com.quanevan.tyty.common.customView.RoundImageView;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.adapter.cell.CellHolder;

public class RecentStudyItemHolder extends CellHolder { // not CellVisibilityAware: its static createView would hide the interface method
    RoundImageView cover;
    TextView title;


    public static View createView(LayoutInflater inflater, ViewGroup parent) {
        return createViewWithLayout(inflater, parent, R.layout.item_mine_recent_study);
    }

    /**
     * The layout must contain iv_cover and tv_title; callers get the holder back through the
     * view's tag.
     */
    public static View createViewWithLayout(LayoutInflater inflater, ViewGroup parent, int layoutId) {
        View view = inflater.inflate(layoutId, parent, false);

        RecentStudyItemHolder holder = new RecentStudyItemHolder();
        holder.cover = (RoundImageView) view.findViewById(R.id.iv_cover);
        holder.title = (TextView) view.findViewById(R.id.tv_title);
        view.setTag(holder);
        return view;
    }


    @Override
    public void setCellVisible(boolean isVisibleToUser) {

    }

    @Override
    public View createCellView(LayoutInflater inflater, ViewGroup parent) {
        return createView(inflater, parent);
    }

    @Override
    public void bindCell(int position, Object item, boolean isActive) {
        if (item != null
                && item instanceof SUserUsageRecord) {
            bindRecord((SUserUsageRecord) item);
        }
    }

    private void bindRecord(SUserUsageRecord data) {
        this.title.setText(data.mediaTitle);
        AppConfig.ImageLoader.loadImage(data.mediaCover, this.cover);
    }
}
