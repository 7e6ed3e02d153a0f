/*
 * Opens the lecture remark screen. The two static launchers put the lecture into an intent under
 * "kLecture", and launchWithType also adds an int under "kShowRemarkType". Each launcher targets
 * whichever class PortChooser.chooseActivity returns from this activity and RemarkPortActivity.
 * onCreate reads the lecture back, attaches a RemarkView to the content container, then calls
 * BookItemViewUtil.setup and RemarkSetup.init.
 */
package com.quanevan.tyty.inst.ui.course.remark;

import android.content.Intent;
import android.os.Bundle;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.model.course.SLecture;
import com.quanevan.tyty.common.ui.BookItemViewUtil;
import com.quanevan.tyty.commonqp.PortChooser;
import com.quanevan.tyty.inst.ui.common.ViewBaseActivity;
import com.quanevan.tyty.qpinst.ui.course.remark.RemarkPortActivity;

public class RemarkActivity extends ViewBaseActivity {

    public static void launch(BaseActivity activity, SLecture lecture) {
        Intent intent = new Intent(activity, PortChooser.chooseActivity(RemarkActivity.class, RemarkPortActivity.class));
        intent.putExtra("kLecture", lecture);
        activity.startActivity(intent);
    }

    /**
     * Same as launch, plus the "kShowRemarkType" extra; onCreate here reads only "kLecture".
     */
    public static void launchWithType(BaseActivity activity, SLecture lecture, int showRemarkType) {
        Intent intent = new Intent(activity, PortChooser.chooseActivity(RemarkActivity.class, RemarkPortActivity.class));
        intent.putExtra("kLecture", lecture);
        intent.putExtra("kShowRemarkType", showRemarkType);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast holds because both launchers store an SLecture under this key.
        SLecture lecture = (SLecture) getIntent().getSerializableExtra("kLecture");

        new RemarkView(getHostActivity(),lecture).attachTo(getContentContainer());

        BookItemViewUtil.setup(this);
        RemarkSetup.init();
    }
}
