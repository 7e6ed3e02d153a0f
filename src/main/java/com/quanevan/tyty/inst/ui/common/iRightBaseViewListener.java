/*
 * Names the two content styles a page can ask for: a pull-to-refresh list or a pull-to-refresh
 * grid.
 */
package com.quanevan.tyty.inst.ui.common;

/**
 * Kinds of content view a right-hand page can create.
 */
public interface iRightBaseViewListener {

    enum eContentStyle {
        ePullToRefreshList,
        ePullToRefreshGrid
    }
}
