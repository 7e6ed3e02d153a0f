/*
 * Opens the course list for a user id, choosing between this activity class and its portrait
 * variant through PortChooser. The body is filled with a MyCoursesView that uses the same title as
 * the header.
 */
package com.quanevan.tyty.inst.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.common.ViewBaseActivity;
import com.quanevan.tyty.inst.ui.common.header.HeaderAction;
import com.quanevan.tyty.inst.ui.mine.MyCoursesView;

import solid.ren.skinlibrary.b.i;

/**
 * "My courses" of a user (the signed-in one by default), full screen.
 */
public class MyCourseDetailAcivity extends ViewBaseActivity {

    public static void start(Activity activity, String userId) {
        Intent intent = new Intent(activity, com.quanevan.tyty.commonqp.PortChooser.choose(MyCourseDetailAcivity.class,
                com.quanevan.tyty.qpinst.activity.MyCourseDetailAcivityPort.class));
        intent.putExtra("userId", userId);
        activity.startActivity(intent);
    }

    public static void startForCurrentUser(Activity activity) {
        // Passes the signed-in account's id, read at call time, as the explicit user id.
        start(activity, AppConfig.AppSession.account.userId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same title string goes to the header and to MyCoursesView.
        String title = i.c(R.string.button_wdkc);
        setHeader(new HeaderAction(title));
        String userId = getIntent().getStringExtra("userId");
        // A null userId extra falls back to the signed-in account, so a launch without start still
        // shows a list.
        new MyCoursesView(getActivity(), userId != null ? userId : AppConfig.AppSession.account.userId, title).attachTo(getBodyLayout());
    }
}
