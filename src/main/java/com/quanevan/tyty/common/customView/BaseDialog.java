/*
 * Dialog bound to the BaseActivity that creates it, with alias methods for the activity, view
 * lookup and dismissal, plus window style helpers. Every style helper funnels into
 * applyDialogStyle, which requests no title and can clear the background, so those helpers must
 * run before setContentView. setFullScreen sizes the window separately.
 */
package com.quanevan.tyty.common.customView;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.quanevan.common.UI.activity.BaseActivity;

/**
 * Dialog owned by a BaseActivity, with window-style helpers.
 */
public class BaseDialog extends Dialog {

    /**
     * Kept next to the owner activity so the three getters return the BaseActivity type without a
     * cast.
     */
    protected final BaseActivity activity;

    public BaseDialog(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        setOwnerActivity(activity);
    }

    public BaseDialog(BaseActivity activity, int theme) {
        super(activity, theme);
        this.activity = activity;
        setOwnerActivity(activity);
    }

    public BaseActivity getActivity() {
        return activity;
    }

    public BaseActivity getHostActivity() {
        return activity;
    }

    public BaseActivity getBaseActivity() {
        return activity;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        // The cast is unchecked: the caller's target type picks T, so a wrong type fails with
        // ClassCastException where the result is assigned, not here.
        return (T) findViewById(id);
    }

    public <T extends View> T findChildView(int id) {
        return findView(id);
    }

    public void closeDialog() {
        dismiss();
    }

    public void close() {
        closeDialog();
    }

    /**
     * No title bar; call before setContentView.
     */
    public void requestNoTitle() {
        // Window features must be requested before content is added; requesting one later throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * As requestNoTitle; transparent also clears the window background.
     */
    public void requestNoTitle(boolean transparent) {
        applyDialogStyle(transparent);
    }

    /**
     * No title bar and, when transparent, no window background (the layout draws its own).
     * Call before setContentView.
     */
    public void applyDialogStyle(boolean transparent) {
        requestNoTitle();
        Window window = getWindow();
        // The background is cleared only when transparent is asked for and a window exists;
        // otherwise the theme's background stays.
        if (transparent && window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void applyThemeStyle(boolean transparent) {
        applyDialogStyle(transparent);
    }

    /**
     * The default style is the transparent one, the same as applyWindowStyle().
     */
    public void setDefaultStyle() {
        applyDialogStyle(true);
    }

    public void setDefaultStyle(boolean transparent) { applyDialogStyle(transparent); }

    public void applyWindowStyle() {
        applyDialogStyle(true);
    }

    public void applyWindowStyle(boolean transparent) {
        applyDialogStyle(transparent);
    }

    /**
     * Full screen covers the whole window; otherwise the window wraps its content.
     */
    public void setFullScreen(boolean fullScreen) {
        Window window = getWindow();
        // Does nothing silently when the dialog has no window.
        if (window == null) {
            return;
        }
        if (fullScreen) {
            // Full screen also clears the background so the layout covers the whole window;
            // wrapping leaves the background as it was.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        } else {
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setFullScreen() {
        setFullScreen(true);
    }

    public void setCanceledOnOutside(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
    }
}
