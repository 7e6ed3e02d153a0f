/*
 * Page view contract with a single callback that displays a message string.
 */
package com.quanevan.tyty.qpinst.ui.createCampus;

import com.quanevan.common.UI.base.PageView;

public interface CreateCampusMessageView extends PageView {

    void showMessage5(String message);
}
