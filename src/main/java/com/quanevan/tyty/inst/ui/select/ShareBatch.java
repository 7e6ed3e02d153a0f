/*
 * Collects the answers of a fixed number of share requests into one outcome. Each onResult() call
 * counts one answer, and the call that brings the count to total shows a toast once. It finishes
 * the picker with RESULT_OK only when every answer succeeded.
 */
package com.quanevan.tyty.inst.ui.select;

import android.app.Activity;
import android.widget.Toast;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.Utils.ToastUtils;
import com.quanevan.service.common.BaseResponse;
import com.quanevan.tyty.inst.R;

/**
 * Counts the answers of a batch of share requests sent from a picker. When the last one is back,
 * it tells the user, and closes the picker with RESULT_OK when every share succeeded.
 */
public class ShareBatch {

    private final BaseActivity activity;
    /**
     * Must equal the number of onResult() calls. The outcome fires only when done equals total, so
     * with total 0 it never fires.
     */
    private final int total;
    private int done;
    private int succeeded;

    public ShareBatch(BaseActivity activity, int total) {
        this.activity = activity;
        this.total = total;
    }

    public void onResult(BaseResponse response, Exception e) {
        // Counted for every answer, including failures with a null response or an exception, so
        // the batch always completes.
        done++;
        if (response != null && response.isSuccess()) {
            succeeded++;
        }
        // The check runs once, on the exact last answer. If the activity is no longer active by
        // then, no toast is shown and nothing is closed.
        if (done == total && activity.isActive()) {
            // For example, 2 items to 3 classes gives a total of 6. With 5 successes ok is false:
            // the failure toast shows and the picker stays open.
            boolean ok = succeeded == total;
            ToastUtils.makeText(activity, activity.getString(ok ? R.string.main_share_done : R.string.main_share_failed), Toast.LENGTH_SHORT).show();
            if (ok) {
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        }
    }
}
