/*
 * Builds a single-line title view for the header that cuts long text with an ellipsis at the end.
 * Once setup() is called after the view exists, it fills the view with the session institution's
 * title, or with the app name when there is none.
 */
package com.quanevan.tyty.qpinst.activity.main;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.ui.base.BaseHeader;
import com.quanevan.tyty.inst.R;

/**
 * Header of a main page without its own: the title of the session's institution (the app name when
 * there is none). setup() fills it once the header is attached.
 */
public class DefaultHeader extends BaseHeader {
    /**
     * Kept only to read the app-name string in setup().
     */
    private final BaseActivity activity;
    private TextView titleView;

    public DefaultHeader(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    protected View onCreateView(Activity activity, ViewGroup parent) {
        titleView = new TextView(activity);
        titleView.setTextSize(18);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        // Twelve density-independent units are turned into pixels: at density 2.0 the side padding
        // is 24 px.
        int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
        titleView.setPadding(padding, 0, padding, 0);
        return titleView;
    }

    public void setup() {
        // Before onCreateView has run there is no view to fill, so the call does nothing and has
        // to be repeated later.
        if (titleView == null) {
            return;
        }
        String title = AppConfig.AppSession.institution != null ? AppConfig.AppSession.institution.title : null;
        titleView.setText(TextUtils.isEmpty(title) ? activity.getString(R.string.app_name) : title);
    }

    public TextView getTitleView() {
        return titleView;
    }
}
