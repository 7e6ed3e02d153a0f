/*
 * Starts the share screen through the caller's result callback. On create it builds a header from
 * the share title and hands the body to UserRecordActivity.showWork, passing an author only for
 * someone else's share.
 */
package com.quanevan.tyty.inst.activity;

import android.content.Intent;
import android.os.Bundle;

import com.quanevan.common.UI.activity.ActivityResults;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.model.SShare;
import com.quanevan.tyty.inst.ui.common.ViewBaseActivity;
import com.quanevan.tyty.inst.ui.common.header.HeaderAction;

/**
 * Shows a dubbing share: its title, its content and, when it is someone else's, its author.
 */
public class ExamTaskActivity extends ViewBaseActivity {

    /** othersShare: the share belongs to someone other than the current account. */
    public static void start(BaseActivity activity, SShare share, boolean othersShare, boolean editable, ActivityResults.ResultCallback callback) {
        Intent intent = new Intent(activity, ExamTaskActivity.class);
        // The share goes in under the "SShare" key, and onCreate reads it back with
        // getSerializableExtra under the same key.
        intent.putExtra("SShare", share);
        intent.putExtra("othersShare", othersShare);
        intent.putExtra("editable", editable);
        activity.startForResult(intent, callback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate needs the SShare extra as start puts it, because share.title is read right
        // away.
        SShare share = (SShare) getIntent().getSerializableExtra("SShare");
        setHeader(new HeaderAction(share.title, true));
        // For the user's own share, null is passed instead of share.user; a missing othersShare
        // extra counts as the user's own.
        UserRecordActivity.showWork(this, share, getIntent().getBooleanExtra("othersShare", false) ? share.user : null);
    }
}
