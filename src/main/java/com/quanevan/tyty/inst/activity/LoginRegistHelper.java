/*
 * Wraps a BaseActivity so login and registration screens can share their steps: opening the right
 * orientation variant, returning to login, and applying an AuthResponse. Routing goes through
 * AppConfig.activityRouter and the session through AppConfig.AppSession. autoClose is the only
 * state, so it must be set before handleAuthResponse for the change to take effect.
 */
package com.quanevan.tyty.inst.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.cominterface.CompletionCallback;
import com.quanevan.service.user.model.AuthResponse;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.R;

/**
 * Handles the answer of a login or registration: a successful one is stored as the session
 * (kept for the next start) and, when asked, the home screen is opened; a failed one shows the
 * server's message. With auto close (the default) the screen finishes after a success.
 */
public class LoginRegistHelper {

    private final BaseActivity activity;
    /**
     * Read by handleAuthResponse and also passed to openHome, so it matters on both success paths.
     */
    private boolean autoClose = true;

    public LoginRegistHelper(BaseActivity activity) {
        this.activity = activity;
    }

    /** Extra of the login screen: the account to fill in (after a registration). */
    public static final String kAccount = "account";

    /**
     * Opens the registered screen of the current screen mode: port in portrait, land otherwise.
     */
    public void open(Class<?> land, Class<?> port) {
        // The class is chosen at call time, so it follows the portrait setting in effect at that
        // moment.
        activity.startActivity(new Intent(activity, AppConfig.isPortrait() ? port : land));
    }

    /**
     * Back to the login screen of the login type with the account filled in; closes this screen.
     */
    public void backToLogin(String account) {
        Intent intent = new Intent(activity, AppConfig.activityRouter.loginActivity(true));
        intent.putExtra(kAccount, account);
        // CLEAR_TOP closes any screens above an existing login screen on the back stack instead of
        // stacking another copy. finish then closes this screen either way.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    public void setAutoClose(boolean autoClose) {
        this.autoClose = autoClose;
    }

    /**
     * @param openHome open the home screen named by AppConfig.activityRouter; an "action" extra of
     *                 the login screen is passed on to it
     */
    public void handleAuthResponse(AuthResponse resp, boolean openHome, CompletionCallback callback) {
        // A null response counts as a failure, so the generic message is shown and the callback
        // gets false.
        boolean ok = resp != null && resp.isSuccess();
        if (ok) {
            // The session is stored before any navigation or finish happens.
            AppConfig.AppSession.login(resp);
            if (openHome) {
                AppConfig.activityRouter.openHome(activity, activity.getIntent().getStringExtra("action"), autoClose);
            } else if (autoClose) {
                activity.finish();
            }
        } else {
            String message = resp == null ? null : resp.message;
            // The fixed login-failed text is used when the server message is null or empty.
            activity.showToast(TextUtils.isEmpty(message) ? activity.getString(R.string.start_login_failed) : message);
        }
        // The callback runs for both outcomes, after the navigation or the toast.
        if (callback != null) {
            callback.onFinish(ok);
        }
    }
}
