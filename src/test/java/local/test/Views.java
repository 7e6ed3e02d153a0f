/*
 * Recursive lookup that lets screen tests pull the first widget of a given class out of an
 * inflated layout.
 */
package local.test;

import android.view.View;
import android.view.ViewGroup;

/** Test step shared by the screen tests: finds a view of a type in a view tree. */
public final class Views {
    private Views() {
    }

    /** The first view of the type, depth first (the view itself first), or null. */
    public static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        // The instanceof check in the loop condition means a leaf view skips the loop and returns
        // null. Children are searched in index order, each whole subtree before the next child.
        for (int n = 0; view instanceof ViewGroup && n < ((ViewGroup) view).getChildCount(); n++) {
            T found = first(((ViewGroup) view).getChildAt(n), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
