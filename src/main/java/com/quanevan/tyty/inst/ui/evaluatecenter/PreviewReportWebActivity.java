/*
 * Opens the app pages server's report page in the HomePageActivity web screen for one student's
 * report.
 */
package com.quanevan.tyty.inst.ui.evaluatecenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.tyty.inst.activity.HomePageActivity;

/**
 * A student's measurement report, shown as the app pages server's report page.
 */
public class PreviewReportWebActivity extends HomePageActivity {

    /**
     * The three values travel as intent extras and are read back in pageUrl.
     */
    public static void start(Context context, String studentName, String reportId, String userId) {
        Intent intent = new Intent(context, PreviewReportWebActivity.class);
        intent.putExtra("studentName", studentName);
        intent.putExtra("reportId", reportId);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    protected String pageUrl() {
        // Sets the screen title from the student name as a side effect of building the address.
        setTitle(getIntent().getStringExtra("studentName"));
        // appendQueryParameter encodes each value. The signed-in user's token from
        // ServiceUrls.session is added as the token parameter.
        return Uri.parse(ServiceUrls.instance.AppPagesBaseUrl + "/report").buildUpon()
                .appendQueryParameter("reportId", getIntent().getStringExtra("reportId"))
                .appendQueryParameter("userId", getIntent().getStringExtra("userId"))
                .appendQueryParameter("token", ServiceUrls.session.user.token)
                .build().toString();
    }
}
