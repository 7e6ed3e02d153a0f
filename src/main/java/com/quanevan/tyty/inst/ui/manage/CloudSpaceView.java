/*
 * Builds a vertical layout with a text line and a horizontal bar scaled 0 to 100. On start it asks
 * the media service for the institution's cloud space and fills both. A failed or missing response
 * shows only the failure text and leaves the bar as it was.
 */
package com.quanevan.tyty.inst.ui.manage;

import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quanevan.common.UI.BaseSubview;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.media.model.CloudSpaceResponse;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.R;

import solid.ren.skinlibrary.b.i;

/**
 * The institution's cloud space: how much is used of how much, as text and a bar. Loaded when
 * the view is attached.
 */
public class CloudSpaceView extends BaseSubview {
    private TextView usageView;
    private ProgressBar usageBar;

    public CloudSpaceView(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(32, 32, 32, 32);
        usageView = new TextView(getContext());
        usageBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        // A maximum of 100 makes the progress a whole percentage.
        usageBar.setMax(100);
        layout.addView(usageView);
        layout.addView(usageBar);
        return layout;
    }

    @Override
    protected void onStartView() {
        // The callback's error is dropped; show decides from the response alone.
        CourseService.media.getCloudSpace(AppConfig.AppSession.user.instId, (response, e) -> show(response));
    }

    private void show(CloudSpaceResponse response) {
        if (response == null || !response.isSuccess()) {
            usageView.setText(i.c(R.string.cloud_space_failed));
            return;
        }
        usageView.setText(String.format(i.c(R.string.cloud_space_usage),
                Formatter.formatFileSize(getContext(), response.usedSize), Formatter.formatFileSize(getContext(), response.totalSize)));
        // The percentage is used times 100 divided by total, rounded down: 300 used of 1000 gives
        // 300*100/1000 = 30. A total of 0 gives 0 instead of dividing by zero.
        usageBar.setProgress(response.totalSize > 0 ? (int) (response.usedSize * 100 / response.totalSize) : 0);
    }
}
