/*
 * Shows the cloud space screen: sets the header title, then attaches a new CloudSpaceView to the
 * content container; start launches it from any BaseActivity.
 */
package com.quanevan.tyty.inst.ui.manage;

import android.content.Intent;
import android.os.Bundle;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.common.ViewBaseActivity;
import com.quanevan.tyty.inst.ui.common.header.HeaderAction;

public class CloudSpaceActivity_H extends ViewBaseActivity {
    public static void start(BaseActivity activity) {
        Intent intent = new Intent(activity, CloudSpaceActivity_H.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeader(new HeaderAction(solid.ren.skinlibrary.b.i.c(R.string.title_cloud_space)));
        new CloudSpaceView(getActivity()).attachTo(getContentContainer());
    }
}
