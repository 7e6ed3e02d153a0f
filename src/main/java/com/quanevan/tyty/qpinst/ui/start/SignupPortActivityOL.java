/*
 * Changes only the layout resource that the inherited sign-up screen inflates; every other step
 * comes unchanged from SignupActivityOL.
 */
package com.quanevan.tyty.qpinst.ui.start;

import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.start.SignupActivityOL;

/**
 * Portrait online application: the same application with the portrait layout.
 */
public class SignupPortActivityOL extends SignupActivityOL {

    @Override
    protected int getLayoutId() {
        return R.layout.signup_ol_port;
    }
}
