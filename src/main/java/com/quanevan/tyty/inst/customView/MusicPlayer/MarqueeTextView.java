/*
 * Adds one switch, setFocused, which ties the inherited auto-scroll flag and the scroll start and
 * stop to one boolean.
 */
package com.quanevan.tyty.inst.customView.MusicPlayer;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The scrolling title of a music row (layout item_list_music); the scrolling is the common one.
 * Only the focused (playing) row scrolls.
 */
public class MarqueeTextView extends com.quanevan.common.UI.customview.MarqueeTextView {
    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFocused(boolean focused) {
        setAutoScroll(focused);
        // Scrolls only once the view is laid out and the text is wider than the view, e.g. 400 px
        // of text in a 300 px view. Otherwise it stops, even when focused.
        if (focused && getWidth() > 0 && getChangeTextWidth() > getWidth()) {
            startScroll();
        } else {
            stopScroll();
        }
    }
}
