/*
 * Counterpart of MainPageCallback, called by pages on their host: bindRdtView gives the host a
 * page's TextView, while the dot getters give the page the host's views.
 */
package com.quanevan.tyty.common.ui.webview.main;

import android.widget.TextView;

/**
 * What a main page asks of the home screen that holds it: refreshes, the drawer, and the dot
 * badges the screen keeps.
 */
public interface MainPageHost {
    void refreshAll();

    void refreshTasks();

    void toggleDrawer();

    void bindRdtView(TextView txtRDT);

    TextView getMessageDotView();

    TextView getNoticeDotView();

    TextView getCheckTaskDotView();

    void clearNoticeDot();
}
