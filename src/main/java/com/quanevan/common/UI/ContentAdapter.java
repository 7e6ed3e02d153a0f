/*
 * Keeps a stack of subviews inside one FrameLayout: the first pushed is the root, the last is the
 * one shown, and every subview below it stays attached but hidden. Its own resume and pause are
 * passed to every stacked subview, and its destroy destroys them all.
 */
package com.quanevan.common.UI;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.quanevan.common.UI.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * A subview that shows a root subview and lets content be opened on top of it: push() shows a
 * subview over the current one, close() destroys the top one and shows the one below again.
 * getState() tells what is shown.
 */
public class ContentAdapter extends BaseSubview {

    public static final int STATE_EMPTY = 0;
    public static final int STATE_CONTENT = 1;
    public static final int STATE_ROOT = 2;

    private final List<BaseSubview> stack = new ArrayList<>();

    public ContentAdapter(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        return new FrameLayout(getActivity());
    }

    /**
     * Replaces all content by the root subview.
     */
    public void setSubview(BaseSubview root) {
        clear();
        push(root);
    }

    public void push(BaseSubview subview) {
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).setShown(false);
        }
        stack.add(subview);
        subview.attachTo((FrameLayout) getContentView());
        subview.setShown(true);
    }

    /**
     * Closes the top content; the root stays.
     */
    public void close() {
        // With one entry, or none, nothing happens, so the root is never closed here; setSubview
        // is what replaces it.
        if (stack.size() > 1) {
            stack.remove(stack.size() - 1).destroy();
            stack.get(stack.size() - 1).setShown(true);
        }
    }

    public int getState() {
        // Stack sizes map as 0 to STATE_EMPTY, 1 to STATE_ROOT, and 3 to STATE_CONTENT.
        if (stack.isEmpty()) {
            return STATE_EMPTY;
        }
        return stack.size() == 1 ? STATE_ROOT : STATE_CONTENT;
    }

    private void clear() {
        for (BaseSubview subview : stack) {
            subview.destroy();
        }
        stack.clear();
    }

    @Override
    protected void onResume() {
        // Hidden subviews below the top are resumed too; a subview already resumed through its own
        // lifecycle observer ignores the repeat.
        for (BaseSubview subview : stack) {
            subview.resume();
        }
    }

    @Override
    protected void onPause() {
        for (BaseSubview subview : stack) {
            subview.pause();
        }
    }

    @Override
    protected void onDestroy() {
        clear();
    }
}
