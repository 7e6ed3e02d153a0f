package com.quanevan.tyty.qpinst.activity.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanevan.common.UI.BaseSubview;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.common.app.AppConfig;

/**
 * Share statistics cell of the home middle area: the count of unfinished lectures of today that
 * the today page left in the shared cache ("kUnFinishCourseNumber").
 */
public class ShareStatisticsSubview extends BaseSubview {
    private TextView countText;

    public ShareStatisticsSubview(BaseActivity activity) {
        super(activity);
    }

    public View createView(ViewGroup parent) {
        return getContentView();
    }

    @Override
    protected View createView(android.view.LayoutInflater inflater) {
        countText = new TextView(getActivity());
        countText.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return countText;
    }

    @Override
    protected void onStartView() {
        refresh();
    }

    public void refresh() {
        Object cached = AppConfig.DisplayConfig.dataCache.shared.get("kUnFinishCourseNumber");
        int count = cached instanceof java.util.List ? ((java.util.List<?>) cached).size() : 0;
        countText.setText(String.valueOf(count));
    }
}
