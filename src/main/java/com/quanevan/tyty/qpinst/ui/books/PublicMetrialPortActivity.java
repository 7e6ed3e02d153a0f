package com.quanevan.tyty.qpinst.ui.books;

import com.quanevan.tyty.inst.ui.books.PublicMetrialActivity;

/**
 * Portrait textbook library: the same category tabs and pages as the landscape one.
 */
public class PublicMetrialPortActivity extends PublicMetrialActivity {
}
