/*
 * Detail screen that reuses DynamicDetailActivity and runs WindowUtils.configureWindow on its
 * window after the parent's onCreate has finished.
 */
package com.quanevan.tyty.qpinst.ui.group;

import android.os.Bundle;

import com.quanevan.tyty.common.ui.doodle.util.WindowUtils;
import com.quanevan.tyty.inst.ui.group.DynamicDetailActivity;

public class DynamicDetailPortActivity extends DynamicDetailActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WindowUtils.configureWindow(getWindow());
    }
}
