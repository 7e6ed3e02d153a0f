/*
 * onCreate builds a padded column of three text views in code. It then requests the user whose id
 * is in the kUserId extra and fills the views from the reply. start is the way in and puts the id
 * into that extra. If the check fails or the reply has no user, the views stay empty.
 */
package com.quanevan.tyty.inst.ui.user.info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.common.ResponseChecker2;
import com.quanevan.service.user.model.SUser;

/**
 * A user's profile (name, account, mobile), fetched by user id.
 */
public class ShowUserInfoActivity extends BaseActivity {
    /**
     * StudentInfoActivity.start uses the same extra to open its subclass of this screen.
     */
    public static final String EXTRA_USER_ID = "kUserId";

    private TextView nameView;
    private TextView accountView;
    private TextView mobileView;

    public static void start(Context context, String userId) {
        Intent intent = new Intent(context, ShowUserInfoActivity.class);
        intent.putExtra(EXTRA_USER_ID, userId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        // 16 dp converted to pixels: at density 2.0 the padding is 32 px on every side.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        column.setPadding(pad, pad, pad, pad);
        nameView = new TextView(this);
        // 18 in setTextSize's default unit (sp), so the name stands out from the two lines below
        // it.
        nameView.setTextSize(18);
        accountView = new TextView(this);
        mobileView = new TextView(this);
        column.addView(nameView);
        column.addView(accountView);
        column.addView(mobileView);
        setContentView(column);

        CourseService.userService.getUserInfo(getIntent().getStringExtra(EXTRA_USER_ID), (resp, e) -> {
            if (ResponseChecker2.check(this, resp, e, null, false, true) && resp.user != null) {
                SUser user = resp.user;
                nameView.setText(user.getShowName());
                accountView.setText(user.username);
                mobileView.setText(user.mobile);
            }
        });
    }
}
