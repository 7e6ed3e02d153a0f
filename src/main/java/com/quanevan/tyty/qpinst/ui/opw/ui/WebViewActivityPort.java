package com.quanevan.tyty.qpinst.ui.opw.ui;

import com.quanevan.tyty.inst.ui.opw.ui.WebViewActivity;

/**
 * Portrait in-app web page: the same page, back button and title as WebViewActivity.
 */
public class WebViewActivityPort extends WebViewActivity {
}
