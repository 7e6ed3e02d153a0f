/*
 * Keeps the SMS-code login of its parent unchanged and only returns the portrait layout id from
 * getLayoutId.
 */
package com.quanevan.tyty.qpinst.activity;

import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.activity.UserLoginNoteVerificationActivity;

/**
 * Portrait SMS login: the same login with the portrait layout.
 */
public class UserLoginNoteVerificationActivityPort extends UserLoginNoteVerificationActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.start_login_sms_port;
    }
}
