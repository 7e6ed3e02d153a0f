/*
 * Keeps the invite-code registration of its parent unchanged and only returns a different layout
 * id, the portrait one, from getLayoutId.
 */
package com.quanevan.tyty.qpinst.activity;

import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.activity.RegistWithRedcodeActivity;

/**
 * Portrait registration with an invite code: the same registration with the portrait layout.
 */
public class RegistWithRedcodePortActivity extends RegistWithRedcodeActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.regist_with_redcode_port;
    }
}
