/*
 * Forwards to ResponseChecker2, which toasts on failure only. The three-argument form passes no
 * action name, so its failure toast shows just the reason.
 */
package com.quanevan.service.common;

/**
 * Older name of {@link ResponseChecker2}.
 */
public class ResponseChecker {
    public static boolean check(Object ctx, BaseResponse response, Exception e) {
        return ResponseChecker2.check(ctx, response, e, null);
    }

    public static boolean check(Object ctx, BaseResponse response, Exception e, String msg) {
        return ResponseChecker2.check(ctx, response, e, msg);
    }
}
