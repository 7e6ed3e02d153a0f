package com.quanevan.tyty.qpinst.ui.group.list;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.quanevan.tyty.inst.ui.select.group.SelectMyClassActivity;

/**
 * Portrait class picker (the group share launcher opens it in portrait mode).
 */
public class GroupListActivityNewPort extends SelectMyClassActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
    }
}
