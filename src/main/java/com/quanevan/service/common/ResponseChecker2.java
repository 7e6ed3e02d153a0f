/*
 * Central test of a BaseResponse inside a callback: it returns true only when the reply is usable,
 * and logs a warning on every failure. The six-argument check holds all the logic; every other
 * overload and synonym forwards to it and differs only in defaults. Forms without a context can
 * never toast, while forms that take a context show failures but not successes unless asked. toast
 * resolves a Context from a Context or a View and shows nothing for any other object or for empty
 * text.
 */
package com.quanevan.service.common;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

/**
 * Decides whether a reply can be used: no exception, a reply, code 200 and isValidResponse().
 * With a context (a Context or a View) the outcome can be shown as a toast: msg names the action,
 * showSuccess/showFailure pick which outcomes are shown (by default only failures).
 */
public class ResponseChecker2 {
    private static final String TAG = "ResponseChecker";

    public static boolean check(Object ctx, BaseResponse response, Exception e, String msg, boolean showSuccess, boolean showFailure) {
        // The order matters: e and null are tested before the reply's own methods are called, so a
        // failed call never dereferences a null response.
        boolean ok = e == null && response != null && response.isSuccess() && response.isValidResponse();
        if (!ok) {
            // The exception's message wins over the server's message. With neither, reason is null
            // and only msg can be shown.
            String reason = e != null ? e.getMessage() : response == null ? null : response.message;
            // Logged on every failure whatever showFailure says. A null msg or code simply prints
            // as null.
            Log.w(TAG, msg + " failed: " + (response == null ? null : response.code) + " " + reason);
            if (showFailure) {
                // For example, msg Save with reason timeout toasts "Save: timeout", a reason
                // without msg toasts the reason alone, and no reason toasts msg. toast drops the
                // text if that is empty too.
                toast(ctx, isNotEmpty(reason) ? (isNotEmpty(msg) ? msg + ": " + reason : reason) : msg);
            }
        } else if (showSuccess) {
            // Success shows msg alone, so a null or empty msg shows nothing even when showSuccess
            // is set.
            toast(ctx, msg);
        }
        return ok;
    }

    private static void toast(Object ctx, String text) {
        // Any other object, including null, yields no context and therefore no toast.
        Context context = ctx instanceof Context ? (Context) ctx : ctx instanceof View ? ((View) ctx).getContext() : null;
        if (context != null && isNotEmpty(text)) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }

    public static boolean isNotEmpty(String text) {
        return text != null && text.length() > 0;
    }

    /**
     * No context and both flags off, so a failure is recorded only in the log.
     */
    public static boolean check(BaseResponse response, Exception e, String msg) {
        return check(null, response, e, msg, false, false);
    }

    public static boolean check(BaseResponse response, Exception e, String msg, boolean showSuccess, boolean showFailure) {
        return check(null, response, e, msg, showSuccess, showFailure);
    }

    public static boolean check(Object ctx, BaseResponse response, Exception e) {
        return check(ctx, response, e, null, false, true);
    }

    public static boolean check(Object ctx, BaseResponse response, Exception e, String msg) {
        return check(ctx, response, e, msg, false, true);
    }

    /**
     * Only showSuccess is chosen by the caller; failures are always toasted here.
     */
    public static boolean check(Object ctx, BaseResponse response, Exception e, String msg, boolean showSuccess) {
        return check(ctx, response, e, msg, showSuccess, true);
    }

    /**
     * This and the following three methods are synonyms of the six-argument check, with identical
     * arguments and results.
     */
    public static boolean checkResult(Object ctx, BaseResponse response, Exception e, String msg, boolean showSuccess, boolean showFailure) {
        return check(ctx, response, e, msg, showSuccess, showFailure);
    }

    public static boolean checkAndNotify(Object ctx, BaseResponse response, Exception e, String msg, boolean showSuccess, boolean showFailure) {
        return check(ctx, response, e, msg, showSuccess, showFailure);
    }

    public static boolean isSuccessWithTip(Object ctx, BaseResponse response, Exception e, String msg, boolean showSuccess, boolean showFailure) {
        return check(ctx, response, e, msg, showSuccess, showFailure);
    }

    public static boolean isSuccessWithToast(Object ctx, BaseResponse response, Exception e, String msg, boolean showSuccess, boolean showFailure) {
        return check(ctx, response, e, msg, showSuccess, showFailure);
    }

    public static boolean isSuccessWithToast(Object ctx, BaseResponse response, Exception e, String msg, boolean showSuccess) {
        return check(ctx, response, e, msg, showSuccess, true);
    }

    public static boolean checkResponse(BaseResponse response, Exception e, String msg) {
        return check(response, e, msg);
    }

    public static boolean checkResponse(Object ctx, BaseResponse response, Exception e, String msg) {
        return check(ctx, response, e, msg);
    }

    public static boolean isSuccess(BaseResponse response, Exception e, String msg) {
        return check(response, e, msg);
    }

    public static boolean isSuccess(Object ctx, BaseResponse response, Exception e) {
        return check(ctx, response, e, null);
    }

    public static boolean isSuccess(Object ctx, BaseResponse response, Exception e, String msg) {
        return check(ctx, response, e, msg);
    }
}
