/*
 * Static helpers that change a window's status bar: its colour, whether content extends beneath
 * it, and whether its icons are dark. Colour changes go through setColor, which first adds
 * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS because the window draws no status bar colour without it.
 * setStatusBarColorWithDarkMode combines the icon and colour steps and picks the fallback colour
 * on systems too old for dark icons.
 */
package com.quanevan.common.Utils.statusbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * Status bar colour and mode.
 */
public class StatusBarUtils {

    /**
     * Content is drawn behind a transparent status bar.
     */
    public static void setTransparentStatusBar(Window window) {
        // The translucent flag would make the system draw its own tinted bar over the transparent
        // colour set below.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // ORing the new flags in keeps any visibility flags already set on the decor view.
        window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Dark status bar icons (for a light bar). Returns 1 when applied, 0 when the system does not
     * support it.
     */
    public static int applyStatusBarDarkMode(Window window) {
        // LIGHT_STATUS_BAR exists only from API 23 (M); the 0 return lets callers choose a darker
        // colour instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return 0;
        }
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        return 1;
    }

    public static void setStatusBarColor(Activity activity, int colorResId) {
        setColor(activity, ContextCompat.getColor(activity, colorResId));
    }

    public static void setColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * Sets the colour and dark or light icons; where dark icons are not supported, the fallback
     * colour is used so the icons stay readable.
     */
    public static void setStatusBarColorWithDarkMode(Activity activity, int color, boolean darkIcons, int fallbackColor) {
        // Example: asking for dark icons on API 22 returns 0, so the fallback colour is used; on
        // API 23 and up, color is used with dark icons. With darkIcons false, the && skips the
        // dark-mode call entirely.
        if (darkIcons && applyStatusBarDarkMode(activity.getWindow()) == 0) {
            setColor(activity, fallbackColor);
        } else {
            setColor(activity, color);
        }
    }

    public static void clearColor(Window window) {
        // Only the colour changes; flags set earlier stay in place.
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Lays the content out under the status bar, keeping the bar visible.
     */
    public static void applyImmersive(Window window) {
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public static int getStatusBarHeight(Context context) {
        // Reads the framework's own dimension by name; 0 when it is absent.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
