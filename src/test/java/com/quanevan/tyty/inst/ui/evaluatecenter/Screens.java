/*
 * Finds a button by its exact visible text with a depth-first walk from the activity's decor view,
 * so tests can press header buttons by label rather than by id.
 */
package com.quanevan.tyty.inst.ui.evaluatecenter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

/** Shared step of the evaluation centre tests: find a header button by its text. */
final class Screens {

    static Button button(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    /**
     * Checks each view before its children and returns the first match. It returns null when
     * nothing matches, so a caller's performClick would then throw.
     */
    private static Button find(View view, String text) {
        if (view instanceof Button && text.equals(((Button) view).getText().toString())) return (Button) view;
        for (int n = 0; view instanceof ViewGroup && n < ((ViewGroup) view).getChildCount(); n++) {
            Button found = find(((ViewGroup) view).getChildAt(n), text);
            if (found != null) return found;
        }
        return null;
    }
}
