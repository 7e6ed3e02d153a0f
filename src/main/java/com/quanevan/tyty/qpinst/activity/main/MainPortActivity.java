package com.quanevan.tyty.qpinst.activity.main;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.quanevan.tyty.inst.activity.main.MainActivity;

/**
 * Portrait home screen: the main menus of the session in a portrait window. Menu taps pick the
 * portrait screens (MainItemDispatcher reads the screen mode).
 */
public class MainPortActivity extends MainActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
    }
}
