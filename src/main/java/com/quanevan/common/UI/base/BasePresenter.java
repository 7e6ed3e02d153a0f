/*
 * Base presenter that holds its page view weakly and follows a lifecycle so it can drop that view
 * when the owner is destroyed. attachView stores the view and then registers the presenter as an
 * observer, either on the view's own lifecycle or, for a BaseSubview, on its host activity's
 * lifecycle. The ON_DESTROY handler unregisters from the owner that fired it and clears the
 * reference, and getView returns null once the view is gone.
 */
package com.quanevan.common.UI.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.b.a.i;
import com.quanevan.common.UI.BaseSubview;
import com.quanevan.common.UI.activity.BaseActivity;

import java.lang.ref.WeakReference;

public class BasePresenter<V extends PageView> implements LifecycleObserver {

    /**
     * Held weakly so the presenter never keeps a finished view alive; null until attachView and
     * again after detachView.
     */
    protected WeakReference<V> viewRef;

    public void attachView(V view) {
        viewRef = new WeakReference<>(view);
        registerLifecycle();
    }

    protected V getView() {
        return viewRef != null ? viewRef.get() : null;
    }

    /**
     * Registration is skipped when no view is attached or the view is neither a LifecycleOwner nor
     * a BaseSubview with an activity.
     */
    public void registerLifecycle() {
        if (isViewAttached()) {
            if (getView() instanceof LifecycleOwner) {
                ((LifecycleOwner) getView()).getLifecycle().addObserver(this);
            } else if (getView() instanceof BaseSubview) {
                // A subview has no lifecycle of its own, so the presenter follows the host
                // activity and is destroyed with it.
                BaseActivity activity = ((BaseSubview) getView()).getActivity();
                if (activity != null) {
                    activity.getLifecycle().addObserver(this);
                }
            }
        }
    }

    public boolean isViewAttached() {
        return viewRef != null && viewRef.get() != null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    protected void onStart() {
        // The start, resume, pause and stop handlers only call i.a with the tag and event name.
        i.a("BasePresenter", "onStart");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    protected void onResume() {
        i.a("BasePresenter", "onResume");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    protected void onPause() {
        i.a("BasePresenter", "onPause");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    protected void onStop() {
        i.a("BasePresenter", "onStop");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    protected void onDestroy(LifecycleOwner lifecycleOwner) {
        i.a("BasePresenter", "onDestroy");
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().removeObserver(this);
        }
        detachView();
    }

    public void detachView() {
        // The null check makes repeated calls harmless, for example from both onDestroy and a
        // component's own teardown.
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }
}
