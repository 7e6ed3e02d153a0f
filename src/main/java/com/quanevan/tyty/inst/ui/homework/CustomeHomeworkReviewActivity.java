package com.quanevan.tyty.inst.ui.homework;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.quanevan.common.UI.activity.ActivityResults;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.model.SShare;
import com.quanevan.tyty.inst.ui.common.ViewBaseActivity;
import com.quanevan.tyty.inst.ui.common.header.HeaderAction;

/**
 * Shows a custom homework share (its title and author) for review.
 */
public class CustomeHomeworkReviewActivity extends ViewBaseActivity {

    /** editable: whether the review may be changed here. */
    public static void start(BaseActivity activity, SShare share, boolean editable, ActivityResults.ResultCallback callback) {
        Intent intent = new Intent(activity, CustomeHomeworkReviewActivity.class);
        intent.putExtra("SShare", share);
        intent.putExtra("editable", editable);
        activity.startForResult(intent, callback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SShare share = (SShare) getIntent().getSerializableExtra("SShare");
        setHeader(new HeaderAction(share.title, true));
        TextView text = new TextView(this);
        text.setText(share.user != null ? share.user.getShowName() : "");
        getContentContainer().addView(text);
    }
}
