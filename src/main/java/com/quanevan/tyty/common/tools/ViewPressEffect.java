/*
 * Runs an 80 ms animation in each direction. Calling animate() again replaces any running
 * animation on the same properties, so a quick release takes over from a press that is still
 * running.
 */
package com.quanevan.tyty.common.tools;

import android.view.View;

/**
 * The pressed look of a view: shrunk slightly and dimmed while pressed.
 */
public class ViewPressEffect {

    public static void press(View view) {
        view.animate().scaleX(0.95f).scaleY(0.95f).alpha(0.8f).setDuration(80).start();
    }

    public static void release(View view) {
        view.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(80).start();
    }
}
