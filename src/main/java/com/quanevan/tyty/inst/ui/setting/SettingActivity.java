/*
 * Fills the header and content frame that ViewBaseActivity provides: a header with the settings
 * title, then a TeacherInfoSubview attached to the content container.
 */
package com.quanevan.tyty.inst.ui.setting;

import android.os.Bundle;

import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.common.ViewBaseActivity;
import com.quanevan.tyty.inst.ui.common.header.HeaderAction;
import com.quanevan.tyty.inst.ui.user.TeacherInfoSubview;

import solid.ren.skinlibrary.b.i;

/**
 * Settings of the main menu (mainSetting, systemSetting): the signed-in teacher's profile panel
 * and settings list (TeacherInfoSubview).
 */
public class SettingActivity extends ViewBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeader(new HeaderAction(i.c(R.string.title_settings)));
        // No reference to the subview is kept here.
        new TeacherInfoSubview(this).attachTo(getContentContainer());
    }
}
