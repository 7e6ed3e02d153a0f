/*
 * Holds a header's activity and root view. createView stores the activity, asks the subclass hook
 * onCreateView to build the view and keeps the result, so every other method depends on createView
 * having run first. Before that, getRootLayout returns null, isCreated is false and setVisible
 * does nothing.
 */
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
        // Stored before the hook runs, so subclass code that reads the activity field during or
        // after onCreateView sees it set.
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

    /**
     * A text button added to the header's right end (textSize in sp, 0 for the default).
     */
    public View getButton(String text, int textSize) {
        // Needs a placed header whose root is a ViewGroup; the button goes after the root's
        // existing children.
        android.widget.Button button = new android.widget.Button(activity);
        button.setText(text);
        if (textSize > 0) {
            button.setTextSize(textSize);
        }
        ((ViewGroup) rootLayout).addView(button);
        return button;
    }

    public View getButton(int textRes) {
        return getButton(activity.getString(textRes), 0);
    }

    public boolean isCreated() {
        return rootLayout != null;
    }

    public void setVisible(boolean visible) {
        if (rootLayout != null) {
            // GONE rather than INVISIBLE, so a hidden header takes no space in its parent.
            rootLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
