/*
 * Adds two helpers to a Fragment: the host as BaseActivity when it is one, and setTabActive, which
 * passes the flag to onTabSelected, empty here for subclasses to override.
 */
package com.quanevan.common.UI;

import androidx.fragment.app.Fragment;

import com.quanevan.common.UI.activity.BaseActivity;

/**
 * A fragment shown as one page of a tab set; the tab set tells it when it becomes active.
 */
public class TabFragment extends Fragment {

    /**
     * The host screen; null while the fragment is not attached to a BaseActivity.
     */
    public BaseActivity getHostActivity() {
        return getActivity() instanceof BaseActivity ? (BaseActivity) getActivity() : null;
    }

    public void setTabActive(boolean active) {
        onTabSelected(active);
    }

    public void onTabSelected(boolean selected) {
    }
}
