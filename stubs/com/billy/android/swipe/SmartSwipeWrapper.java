// Stand-in for SmartSwipe (com.billy.android.swipe): the layout that takes a view's place in its parent,
// holds the view and hands touch events to its swipe consumer.
package com.billy.android.swipe;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.billy.android.swipe.b.b_2;

public class SmartSwipeWrapper extends FrameLayout {
    private b_2 consumer;

    private SmartSwipeWrapper(View content) {
        super(content.getContext());
    }

    static SmartSwipeWrapper wrap(View content) {
        if (content.getParent() instanceof SmartSwipeWrapper) {
            return (SmartSwipeWrapper) content.getParent();
        }
        SmartSwipeWrapper wrapper = new SmartSwipeWrapper(content);
        ViewGroup parent = (ViewGroup) content.getParent();
        ViewGroup.LayoutParams params = content.getLayoutParams();
        if (parent != null) {
            int index = parent.indexOfChild(content);
            parent.removeViewAt(index);
            parent.addView(wrapper, index, params);
        } else if (params != null) {
            wrapper.setLayoutParams(params);
        }
        wrapper.addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return wrapper;
    }

    /** The wrapped view. */
    public View getContentView() {
        return getChildAt(0);
    }

    /**
     * Keeps a single consumer, so a second call replaces the first one. The real SmartSwipeWrapper
     * keeps a list of consumers and adds each new one to it.
     */
    public <T extends b_2> T addConsumer(T consumer) {
        this.consumer = consumer;
        consumer.attach(this);
        return consumer;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return consumer != null && consumer.shouldIntercept(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return consumer != null && consumer.onTouch(ev);
    }
}
