/*
 * Hosts an AiChatManageHelper in the activity's content container under a titled header, and lets
 * the helper run its exit handling before the default back navigation.
 */
package com.quanevan.tyty.inst.ui.aisparring;

import android.os.Bundle;

import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.common.ViewBaseActivityPort;
import com.quanevan.tyty.inst.ui.common.header.HeaderAction;

import solid.ren.skinlibrary.b.i;

public class AiChatManageHelpActivity extends ViewBaseActivityPort {
    private AiChatManageHelper manageHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeader(new HeaderAction(i.c(R.string.title_aidlian)));

        manageHelper = new AiChatManageHelper(getActivity());
        manageHelper.attachTo(getContentContainer());
    }

    @Override
    public void onBackPressed() {
        // Exit handling runs before super, which starts finishing the activity.
        manageHelper.onExit();
        super.onBackPressed();
    }
}
