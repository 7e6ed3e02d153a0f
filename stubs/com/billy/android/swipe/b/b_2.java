// Stand-in for SmartSwipe (com.billy.android.swipe, obfuscated build): b.b_2 is the drawer consumer.
// Swiping the wrapped view left slides it over, uncovering the drawer view that lies behind it on the
// right; it stays open past half the drawer's width, else it slides back. A tap while open closes it.
package com.billy.android.swipe.b;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.billy.android.swipe.SmartSwipeWrapper;

public class b_2 {
    private SmartSwipeWrapper wrapper;
    private View drawerView;
    private int scrimColor;
    private Object tag;
    private boolean enabled;
    private float downX;
    private float downY;
    private float startOffset;
    private boolean dragging;

    /** Called by the wrapper this consumer is added to. */
    public void attach(SmartSwipeWrapper wrapper) {
        this.wrapper = wrapper;
    }

    /** Sets the drawer view uncovered on the right. */
    public b_2 c(View drawerView) {
        this.drawerView = drawerView;
        return this;
    }

    /** Colour laid over the content while it is open (0 for none). */
    public b_2 n(int scrimColor) {
        this.scrimColor = scrimColor;
        return this;
    }

    /** Attaches an object to this consumer. */
    public b_2 b(Object tag) {
        this.tag = tag;
        return this;
    }

    public Object getTag() {
        return tag;
    }

    /** Turns swiping on. */
    public b_2 A() {
        enabled = true;
        return this;
    }

    /** Same as A(). */
    public b_2 D() {
        return A();
    }

    private float offset() {
        return wrapper.getContentView().getTranslationX();
    }

    private int drawerWidth() {
        return drawerView == null ? 0 : drawerView.getWidth();
    }

    public boolean shouldIntercept(MotionEvent ev) {
        if (!enabled || drawerWidth() == 0) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            startOffset = offset();
            dragging = false;
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = ev.getX() - downX;
            int slop = ViewConfiguration.get(wrapper.getContext()).getScaledTouchSlop();
            if (Math.abs(dx) > slop && Math.abs(dx) > Math.abs(ev.getY() - downY) && (dx < 0 || startOffset < 0)) {
                dragging = true;
                wrapper.getParent().requestDisallowInterceptTouchEvent(true);
            }
            return dragging;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && !dragging && startOffset < 0) {
            // A tap on the open content closes it instead of clicking.
            settle(false);
            return true;
        }
        return false;
    }

    public boolean onTouch(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                startOffset = offset();
                return enabled;
            case MotionEvent.ACTION_MOVE:
                moveTo(Math.max(-drawerWidth(), Math.min(0, startOffset + ev.getX() - downX)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                settle(offset() < -drawerWidth() / 2f);
                return true;
            default:
                return true;
        }
    }

    private void settle(boolean open) {
        float target = open ? -drawerWidth() : 0;
        wrapper.getContentView().animate().translationX(target).setUpdateListener(a -> updateScrim()).start();
    }

    private void moveTo(float x) {
        wrapper.getContentView().setTranslationX(x);
        updateScrim();
    }

    private void updateScrim() {
        if (scrimColor == 0 || drawerWidth() == 0) {
            wrapper.setForeground(null);
            return;
        }
        float fraction = -offset() / drawerWidth();
        int alpha = (int) (Color.alpha(scrimColor) * fraction);
        wrapper.setForeground(new ColorDrawable((scrimColor & 0x00FFFFFF) | (alpha << 24)));
    }
}
