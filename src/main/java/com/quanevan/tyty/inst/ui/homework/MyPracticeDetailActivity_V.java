/*
 * Portrait page that hosts GroupHomeworkTabsPort in indicator mode inside the content frame, with
 * a centred header whose title the caller can set. The tab view is created in onCreate and
 * destroyed in onDestroy.
 */
package com.quanevan.tyty.inst.ui.homework;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.common.ViewBaseActivityPort;
import com.quanevan.tyty.inst.ui.common.header.HeaderAction;
import com.quanevan.tyty.qpinst.ui.homework.GroupHomeworkTabsPort;

import solid.ren.skinlibrary.b.i;

public class MyPracticeDetailActivity_V extends ViewBaseActivityPort {

    private GroupHomeworkTabsPort presenter;

    /**
     * The title travels as the "extra_title" extra and may be null.
     */
    public static void start(BaseActivity activity, String title) {
        Intent intent = new Intent(activity, MyPracticeDetailActivity_V.class);
        intent.putExtra("extra_title", title);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String titleFromGridPage = getIntent().getStringExtra("extra_title");
        // A null or empty extra falls back to the default resource title, so start(activity, "")
        // shows the default.
        String title = TextUtils.isEmpty(titleFromGridPage) ? i.c(R.string.button_all_homework) : titleFromGridPage;

        HeaderAction header = new HeaderAction(title, true, true);
        setHeader(header);
        header.setTitleCentered(true);

        presenter = new GroupHomeworkTabsPort(getActivityContext(), false).withIndicatorMode(true);
        FrameLayout frameLayout = getContentFrame();
        // The background colour is set on the content frame only, not on the whole window.
        frameLayout.setBackgroundColor(i.a(R.color.ls_new_color_bg));
        presenter.attachTo(frameLayout);
    }

    @Override
    protected void onDestroy() {
        // Null if onCreate never reached the assignment, otherwise the tab view is destroyed
        // before super.onDestroy.
        if (presenter != null) {
            presenter.destroy();
        }
        super.onDestroy();
    }
}
