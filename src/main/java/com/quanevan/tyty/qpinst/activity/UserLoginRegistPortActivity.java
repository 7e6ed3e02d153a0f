/*
 * Keeps the account login of its parent unchanged and only returns the portrait layout id from
 * getLayoutId.
 */
package com.quanevan.tyty.qpinst.activity;

import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.activity.UserLoginRegistActivity;

/**
 * Portrait account login: the same login with the portrait layout.
 */
public class UserLoginRegistPortActivity extends UserLoginRegistActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.start_login_account_port;
    }
}
