/*
 * Subclasses supply only onCreateView. attach stores the created view and the latest activity in
 * fields, so getView and getActivity return values from the most recent attach.
 */
package com.quanevan.tyty.common.ui.base;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * A header placed on top of a page. The view is built once, on the first attach, by
 * onCreateView; later attaches move the same view into the new container.
 */
public abstract class BaseHeader {

    private View view;
    private Activity activity;

    protected abstract View onCreateView(Activity activity, ViewGroup parent);

    /** Builds the view if needed and puts it into the container (out of a previous one). */
    public View attach(Activity activity, ViewGroup container) {
        this.activity = activity;
        if (view == null) {
            // onCreateView runs at most once per instance, with the first container as parent;
            // later attaches reuse that view even for another activity.
            view = onCreateView(activity, container);
        }
        // A View can have only one parent, so it is removed from the old container first; addView
        // throws IllegalStateException for a view that still has a parent.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    /** Null until the header is attached. */
    public View getView() {
        return view;
    }

    public Activity getActivity() {
        return activity;
    }
}
