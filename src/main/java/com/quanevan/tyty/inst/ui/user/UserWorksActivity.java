/*
 * Builds no layout of its own: a bare FrameLayout is the content, and a UserWorksPage for the
 * current session user, converted to SUser, is attached to it.
 */
package com.quanevan.tyty.inst.ui.user;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.common.app.AppConfig;

/**
 * "My works" from the main menu: the works page of the logged-in user.
 */
public class UserWorksActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout frame = new FrameLayout(this);
        setContentView(frame);
        new UserWorksPage(this, AppConfig.AppSession.currentUser.toSUser()).attachTo(frame);
    }
}
