/*
 * Static helpers whose only shared state is the typeface field. Callers set it, and the apply and
 * adapt methods read it on every call. Typeface helpers walk view trees recursively, dimension
 * helpers read resources, and scaleSize maps design pixels to the screen's long side. The dialog
 * helpers set a transparent background and a window size, and do nothing when the dialog has no
 * window. Many methods are other names that forward to one implementation.
 */
package com.quanevan.tyty.common.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.TextView;

/**
 * View helpers shared by the item views, dialogs and pages: the app typeface, dimension lookups,
 * design-size scaling and dialog window sizing.
 */
public class BookItemViewUtil {

    /**
     * The app-wide typeface; null keeps the system font.
     */
    public static Typeface typeface;

    /**
     * Design width the scale helpers are based on.
     */
    private static final float DESIGN_WIDTH = 1920f;

    public static void applyStyle(TextView textView) {
        // A null view or an unset typeface leaves the view unchanged, so calls made before the
        // typeface is set have no effect.
        if (textView != null && typeface != null) {
            textView.setTypeface(typeface);
        }
    }

    public static void applyStyles(TextView[] textViews) {
        for (TextView textView : textViews) {
            applyStyle(textView);
        }
    }

    /**
     * Only TextViews listed directly in the array are styled; children of groups are not visited,
     * unlike adaptView.
     */
    public static void applyStyle(Context context, View[] views) {
        for (View view : views) {
            if (view instanceof TextView) {
                applyStyle((TextView) view);
            }
        }
    }

    public static void setupViews(Context context, View[] views) {
        applyStyle(context, views);
    }

    /**
     * Applies the typeface to every text view in the column header.
     */
    public static void setupColumn(Context context, ViewGroup columnLayout) {
        adaptView(context, columnLayout);
    }

    /**
     * Applies the typeface to the view and, for a group, to all its descendants.
     */
    public static void adaptView(Context context, View view) {
        // Buttons, EditTexts and CompoundButtons extend TextView and are styled here. Any other
        // ViewGroup is walked depth-first through all its descendants.
        if (view instanceof TextView) {
            applyStyle((TextView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                adaptView(context, group.getChildAt(i));
            }
        }
    }

    /**
     * Applies the typeface to the whole content of the activity.
     */
    public static void setup(Activity activity) {
        // The decor view is the window's root, so title and content views are included; views
        // added afterwards are not styled until this runs again.
        adaptView(activity, activity.getWindow().getDecorView());
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findView(View parent, int id) {
        // The cast is unchecked, so a wrong target type fails with ClassCastException where the
        // caller assigns the result, and a missing id gives null.
        return (T) parent.findViewById(id);
    }

    public static float getDimension(Context context, int dimenId) {
        // Returns the resource value already converted to pixels as a float, without rounding.
        return context.getResources().getDimension(dimenId);
    }

    public static float getTextSize(Context context, int dimenId) {
        return getDimension(context, dimenId);
    }

    public static int getDimen(Context context, int dimenId) {
        // getDimensionPixelSize rounds to whole pixels and makes any non-zero size at least one
        // pixel.
        return context.getResources().getDimensionPixelSize(dimenId);
    }

    public static int getDimenPx(Context context, int dimenId) {
        return getDimen(context, dimenId);
    }

    public static int getDimensionPixel(Context context, int dimenId) {
        return getDimen(context, dimenId);
    }

    /**
     * Scales a size given in design pixels to the current screen width.
     */
    public static int scaleSize(int designPx) {
        DisplayMetrics dm = android.content.res.Resources.getSystem().getDisplayMetrics();
        // Uses the longer side so the result is the same in portrait and landscape. On a 2560 by
        // 1600 screen a design size of 100 becomes round(100 * 2560 / 1920) = 133.
        int width = Math.max(dm.widthPixels, dm.heightPixels);
        return Math.round(designPx * width / DESIGN_WIDTH);
    }

    public static float scaleTextSize(int designPx) {
        return scaleSize(designPx);
    }

    /**
     * Returns {width, height} of the activity's display in pixels.
     */
    public static int[] getScreenSize(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    public static boolean isTablet(Context context) {
        // Masks the size-class bits out of screenLayout; large and xlarge count, while small and
        // normal do not.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * A disabled view is dimmed and does not take clicks.
     */
    public static void setEnabledStyle(View view, boolean enabled) {
        view.setEnabled(enabled);
        view.setAlpha(enabled ? 1f : 0.5f);
    }

    public static void setButtonEnabled(View button, boolean enabled) {
        setEnabledStyle(button, enabled);
    }

    /**
     * Sets the background drawable and text colour (both resource ids), then the disabled look.
     */
    public static void setButtonStyle(TextView button, int backgroundRes, int textColorRes, boolean disabled) {
        button.setBackgroundResource(backgroundRes);
        // textColorRes must be a colour resource id, not a colour value, or the lookup throws
        // Resources.NotFoundException.
        button.setTextColor(button.getContext().getResources().getColor(textColorRes));
        setEnabledStyle(button, !disabled);
    }

    public static void styleSwitch(CompoundButton switchView, boolean checked) {
        // setChecked notifies any checked-change listener that is already attached, so callers
        // that don't want a callback should set the state before adding the listener.
        switchView.setChecked(checked);
        // Every CompoundButton is a TextView, so this branch always runs and the typeface is
        // always applied.
        if (switchView instanceof TextView) {
            applyStyle((TextView) switchView);
        }
    }

    /**
     * Dialog window: transparent background, width and height wrap the content, centred.
     */
    public static void fitDialog(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            // The transparent background lets a shaped dialog layout show without the default
            // window frame behind it.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Dialog window that covers the activity's screen.
     */
    public static void fitDialogToActivity(Activity activity, Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            // Uses the display's pixel size at the moment of the call rather than MATCH_PARENT, so
            // the size is not updated later, for example after rotation.
            int[] size = getScreenSize(activity);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(size[0], size[1]);
        }
    }

    /**
     * Dialog window that fills the screen.
     */
    public static void adaptScreen(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Fills the screen like adaptScreen, unlike initDialogWindow, setupDialog and applyDialogStyle
     * below, which wrap the content.
     */
    public static void applyTo(Dialog dialog) {
        adaptScreen(dialog);
    }

    public static void initDialogWindow(Dialog dialog) {
        fitDialog(dialog);
    }

    public static void setupDialog(Dialog dialog) {
        fitDialog(dialog);
    }

    public static void applyDialogStyle(Dialog dialog) {
        fitDialog(dialog);
    }

    /**
     * Bottom sheets: full width, transparent background behind the sheet.
     */
    public static void adjustDialog(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
