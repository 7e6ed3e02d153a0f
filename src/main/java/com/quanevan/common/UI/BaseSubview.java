/*
 * Gives a part of a screen a lazily built view and a lifecycle that follows the host activity.
 * getContentView() builds the view with createView() and runs onInitView(); attachTo() moves the
 * view into a container, registers a lifecycle observer on the first attach, calls onStartView()
 * and resumes if the host already is. The resumed and destroyed flags pair onResume with onPause
 * and block hooks after destroy, which also drops the Notifier's NotifyCenter subscriptions.
 */
package com.quanevan.common.UI;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.UI.base.BasePresenter;
import com.quanevan.common.UI.base.PageView;
import com.quanevan.common.notify.NotifyCenter;
import com.quanevan.common.notify.NotifyListener;
import com.quanevan.common.notify.Subscription;

import java.util.ArrayList;
import java.util.List;

/**
 * A part of a screen with its own view and lifecycle, placed into a container with attachTo().
 * The view is created on the first attach (from the layout id, or createView()), then
 * onInitView() runs once and onStartView() on each attach. While attached, the subview follows
 * the host activity's resume, pause, stop and destroy; the same calls made by hand are ignored
 * when the subview is already in that state. Notification listeners are removed on destroy.
 */
public class BaseSubview<V extends PageView, P extends BasePresenter<V>> {

    private final BaseActivity activity;
    private final int layoutId;
    private View contentView;
    /**
     * The last container; null before the first attach and again after destroy, which is how
     * attachTo knows to register the lifecycle observer again.
     */
    private ViewGroup parent;
    /**
     * True between onResume and onPause, so each hook runs once per transition however often
     * resume() or pause() is called.
     */
    private boolean resumed;
    private boolean destroyed;
    /**
     * Starts true, so a first setShown(true) does not call onVisibilityChanged; only a change
     * does.
     */
    private boolean shown = true;

    /**
     * Registers notification listeners for the lifetime of this subview.
     */
    protected final Notifier notifier = new Notifier();

    /**
     * Forwards the host's resume, pause, stop and destroy events; create and start events are
     * ignored. It is registered in attachTo and removed in destroy.
     */
    private final LifecycleEventObserver lifecycleObserver = (owner, event) -> {
        switch (event) {
            case ON_RESUME:
                resume();
                break;
            case ON_PAUSE:
                pause();
                break;
            case ON_STOP:
                stop();
                break;
            case ON_DESTROY:
                destroy();
                break;
            default:
                break;
        }
    };

    public BaseSubview(BaseActivity activity) {
        this(activity, 0);
    }

    public BaseSubview(BaseActivity activity, int layoutId) {
        this.activity = activity;
        this.layoutId = layoutId;
    }

    public BaseActivity getActivity() {
        return activity;
    }

    public Context getContext() {
        return activity;
    }

    /**
     * The view of this subview, created on first use.
     */
    public View getContentView() {
        if (contentView == null) {
            contentView = createView(LayoutInflater.from(activity));
            // Runs after the field is set, so onInitView can call findView without building the
            // view a second time.
            onInitView();
        }
        return contentView;
    }

    public View getView() { return getContentView(); }

    /**
     * Inflates the layout given to the constructor; subviews without a layout override this.
     */
    protected View createView(LayoutInflater inflater) {
        if (layoutId == 0) {
            throw new IllegalStateException(getClass().getName() + " has no layout and does not override createView");
        }
        // A null root with attachToRoot false returns the view unattached and without layout
        // params from the layout's root element; the container supplies its own when attachTo adds
        // it.
        return inflater.inflate(layoutId, null, false);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        return (T) getContentView().findViewById(id);
    }

    /**
     * Puts the view into the container (moving it out of a previous one) and starts the subview.
     */
    public void attachTo(ViewGroup container) {
        View view = getContentView();
        // A view can have only one parent, and adding it while it still sits in the old container
        // would throw, so it is removed first.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        // True on the very first attach and on the first attach after destroy, so the observer is
        // added once per live period rather than on every re-attach.
        boolean first = parent == null;
        parent = container;
        destroyed = false;
        if (first) {
            activity.getLifecycle().addObserver(lifecycleObserver);
        }
        onStartView();
        // On a re-attach no lifecycle event arrives, so the subview is resumed here when the host
        // already is; if the observer has resumed it already, the resumed flag makes this call do
        // nothing.
        if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            resume();
        }
    }

    /**
     * Shows a string resource (through the skin, so a changed language or skin applies).
     */
    protected void setTextRes(android.widget.TextView view, int resId) {
        view.setText(solid.ren.skinlibrary.b.i.c(resId));
    }

    public void attach(ViewGroup container) { attachTo(container); }

    public boolean isAttached() {
        // True only while the view is a child of the last container: detach() makes it false but
        // keeps parent, destroy() clears parent.
        return parent != null && contentView != null && contentView.getParent() == parent;
    }

    /**
     * Takes the view out of its container without destroying the subview.
     */
    public void detach() {
        // Leaves parent, flags and the lifecycle observer in place, so a detached subview still
        // follows the host's resume and pause.
        if (contentView != null && contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
    }

    public void setVisibility(int visibility) {
        // setShown applies VISIBLE or GONE, and the next line then applies the requested value:
        // INVISIBLE counts as not shown and leaves the view INVISIBLE.
        setShown(visibility == View.VISIBLE);
        getContentView().setVisibility(visibility);
    }

    /**
     * Shows or hides the view and reports the change through onVisibilityChanged.
     */
    public void setShown(boolean show) {
        getContentView().setVisibility(show ? View.VISIBLE : View.GONE);
        if (shown != show) {
            shown = show;
            onVisibilityChanged(show);
        }
    }

    public boolean isShown() {
        return shown;
    }

    // ---- lifecycle, driven by the host ----

    public void resume() {
        if (!resumed && !destroyed) {
            resumed = true;
            onResume();
        }
    }

    public void pause() {
        if (resumed) {
            resumed = false;
            onPause();
        }
    }

    public void stop() {
        // Pausing first keeps onPause before onStop; onStop itself is not guarded by a flag and
        // runs on each stop() until destroy.
        pause();
        if (!destroyed) {
            onStop();
        }
    }

    public void destroy() {
        if (destroyed) {
            return;
        }
        pause();
        destroyed = true;
        activity.getLifecycle().removeObserver(lifecycleObserver);
        notifier.clear();
        if (contentView != null) {
            onDestroyView();
        }
        onDestroy();
        // Detaching and clearing parent come last, so the hooks above still see the view in its
        // container, and a later attachTo registers the observer anew.
        detach();
        parent = null;
    }

    public void release() { destroy(); }

    /**
     * Listens to a notification until this subview is destroyed.
     */
    public void subscribeNotification(int messageId, NotifyListener listener) {
        notifier.register(messageId, listener);
    }

    // ---- hooks ----

    /** Called once, right after the view was created. */
    protected void onInitView() {
    }

    /** Called on each attach. */
    protected void onStartView() {
    }

    /** Called on destroy while the view still exists. */
    protected void onDestroyView() {
    }

    public void onVisibilityChanged(boolean visible) {
        onShowChanged(visible);
    }

    public void onShowChanged(boolean show) {
    }

    /** Called when the page holding this subview is selected in a tab set or pager. */
    public void onPageSelected(boolean selected) {
    }

    protected void onResume() {
    }

    protected void onPause() {
    }

    protected void onStop() {
    }

    protected void onDestroy() {
    }

    /**
     * Notification listeners of one subview, removed together on destroy.
     */
    public class Notifier {
        private final List<Subscription> subscriptions = new ArrayList<>();

        public Subscription register(int messageId, NotifyListener listener) {
            Subscription s = NotifyCenter.instance.register(messageId, listener);
            subscriptions.add(s);
            return s;
        }

        void clear() {
            for (Subscription s : subscriptions) {
                s.unsubscribe();
            }
            subscriptions.clear();
        }
    }
}
