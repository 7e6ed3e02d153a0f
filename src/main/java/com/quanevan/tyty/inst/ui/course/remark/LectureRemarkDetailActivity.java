/*
 * Opens a list of one lesson's already-given remarks: launch packs the lesson into the intent, and
 * onCreate reads it back and hands it to a RemarkTypeSubview fixed to the evaluated type.
 */
package com.quanevan.tyty.inst.ui.course.remark;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quanevan.service.social.model.course.SLecture;
import com.quanevan.service.social.model.course.eRemarkType;
import com.quanevan.tyty.commonqp.PortChooser;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.common.ViewBaseActivity;
import com.quanevan.tyty.inst.ui.common.header.HeaderAction;
import com.quanevan.tyty.qpinst.ui.course.remark.LectureRemarkDetailPortActivity;

import solid.ren.skinlibrary.b.i;

/**
 * The remarks already given on one lesson (read from the "kLecture" extra).
 */
public class LectureRemarkDetailActivity extends ViewBaseActivity {

    public static void launch(Activity activity, SLecture lecture) {
        // PortChooser picks this class or its portrait counterpart, so both receive the same
        // "kLecture" extra.
        Intent intent = new Intent(activity, PortChooser.choose(LectureRemarkDetailActivity.class, LectureRemarkDetailPortActivity.class));
        intent.putExtra("kLecture", lecture);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeader(new HeaderAction(i.c(R.string.title_has_comment)));
        SLecture lecture = (SLecture) getIntent().getSerializableExtra("kLecture");
        // The subview keeps only the evaluated entries whose id matches this lesson.
        new RemarkTypeSubview(getActivity(), lecture, eRemarkType.evaluated).attachTo(getBodyLayout());
    }
}
