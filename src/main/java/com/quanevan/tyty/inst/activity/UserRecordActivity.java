package com.quanevan.tyty.inst.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.quanevan.service.social.model.SShare;
import com.quanevan.service.user.model.SUser;
import com.quanevan.tyty.inst.ui.common.ViewBaseActivity;
import com.quanevan.tyty.inst.ui.common.header.HeaderAction;

/**
 * Shows one work of a user: extras "SShare" (the work), "SUser" (its owner) and "CanAddFlower".
 */
public class UserRecordActivity extends ViewBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SShare share = (SShare) getIntent().getSerializableExtra("SShare");
        SUser user = (SUser) getIntent().getSerializableExtra("SUser");
        setHeader(new HeaderAction(share.title, true));
        TextView text = new TextView(this);
        text.setText(user != null ? user.getShowName() : "");
        getContentContainer().addView(text);
    }
}
