package com.quanevan.tyty.inst.ui.common.header;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * A page header. Its view is built when the page places it (createView) and can be read back
 * with getRootLayout once placed.
 */
public abstract class HeaderView {

    protected Activity activity;
    protected View rootLayout;

    /**
     * Builds the header view for the activity; the caller adds it to parent.
     */
    public View createView(Activity activity, ViewGroup parent) {
        this.activity = activity;
        this.rootLayout = onCreateView(activity, parent);
        return rootLayout;
    }

    protected abstract View onCreateView(Activity activity, ViewGroup parent);

    public View getRootLayout() {
        return rootLayout;
    }

    public Activity getActivity() {
        return activity;
    }

    public boolean isCreated() {
        return rootLayout != null;
    }

    public void setVisible(boolean visible) {
        if (rootLayout != null) {
            rootLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
