/*
 * Extends PageView with a single parameterless refresh() call.
 */
package com.quanevan.tyty.qpinst.activity.main.view;

import com.quanevan.common.UI.base.PageView;

public interface MainRefreshView extends PageView {
    //刷新
    void refresh();
}
