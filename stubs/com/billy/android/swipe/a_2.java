// Stand-in for SmartSwipe (com.billy.android.swipe, obfuscated build): a_2 is SmartSwipe, the entry
// point that wraps a view so swipe consumers can act on it.
package com.billy.android.swipe;

import android.view.View;

public class a_2 {
    /** Wraps the view (once) and returns its wrapper. */
    public static SmartSwipeWrapper a(View view) {
        return SmartSwipeWrapper.wrap(view);
    }
}
