package com.quanevan.common.UI.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.quanevan.common.UI.customview.LSLoadingView;
import com.quanevan.common.cominterface.CompletionCallback;
import com.quanevan.common.notify.NotifyCenter;
import com.quanevan.common.notify.NotifyListener;
import com.quanevan.common.notify.Subscription;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's screens. It adds typed view lookup, a loading dialog, toasts, starting
 * screens for a result with a callback, permission requests with a callback, and notification
 * listeners that are removed when the screen is destroyed.
 */
public class BaseActivity extends FragmentActivity implements ActivityResults {

    private static final int FIRST_REQUEST_CODE = 0x3000;

    private final SparseArray<ResultCallback> resultCallbacks = new SparseArray<>();
    private final SparseArray<CompletionCallback> permissionCallbacks = new SparseArray<>();
    private int nextRequestCode = FIRST_REQUEST_CODE;
    private final List<Subscription> subscriptions = new ArrayList<>();
    private Dialog loadingDialog;
    private int loadingCount;
    /** This screen, under the name the subclasses use for it. */
    protected final BaseActivity activity = this;

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        return (T) findViewById(id);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public BaseActivity getActivity() {
        return this;
    }

    public BaseActivity getBaseActivity() { return this; }

    public BaseActivity getHostActivity() { return this; }

    public BaseActivity getActivityOrSelf() { return this; }

    public BaseActivity getActivityContext() { return this; }

    public BaseActivity getHost() { return this; }

    public BaseActivity getViewContext() { return this; }

    public BaseActivity getProgressHelper() { return this; }

    public ActivityResults getActivityResults() { return this; }

    public ActivityResults getActivityLauncher() { return this; }

    /**
     * True while the screen is neither finishing nor destroyed, so callbacks may still touch it.
     */
    public boolean isActive() {
        return !isFinishing() && !isDestroyed();
    }

    // ---- loading ----

    /**
     * Shows a modal spinner. Calls nest: the spinner goes away when hideLoading has been called as
     * often as showLoading.
     */
    public void showLoading() {
        loadingCount++;
        if (!isActive()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            int size = (int) (64 * getResources().getDisplayMetrics().density);
            FrameLayout frame = new FrameLayout(this);
            frame.addView(new LSLoadingView(this), new FrameLayout.LayoutParams(size, size));
            loadingDialog.setContentView(frame, new ViewGroup.LayoutParams(size, size));
            loadingDialog.setCancelable(false);
            if (loadingDialog.getWindow() != null) {
                loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingCount > 0) {
            loadingCount--;
        }
        if (loadingCount == 0 && loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * As hideLoading; the listener runs once the spinner is gone (at once if none is shown).
     */
    public void hideLoading(DialogInterface.OnDismissListener listener) {
        if (loadingDialog != null && loadingDialog.isShowing() && loadingCount <= 1) {
            loadingDialog.setOnDismissListener(dialog -> {
                ((Dialog) dialog).setOnDismissListener(null);
                listener.onDismiss(dialog);
            });
            hideLoading();
        } else {
            hideLoading();
            listener.onDismiss(loadingDialog);
        }
    }

    public void showLoadingDialog() { showLoading(); }

    public void hideLoadingDialog() { hideLoading(); }

    public void dismissLoading() { hideLoading(); }

    public void showProgress() { showLoading(); }

    public void hideProgress() { hideLoading(); }

    public void onLoadStarted() { showLoading(); }

    public void onLoadFinished() { hideLoading(); }

    /** Hides the soft keyboard of the focused view, if any. */
    public void hideSoftKeyboard() {
        View focused = getCurrentFocus();
        if (focused != null) {
            ((android.view.inputmethod.InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }

    public void showToast(String message) {
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    // ---- results and permissions ----

    @Override
    public void startForResult(Intent intent, ResultCallback callback) {
        int requestCode = nextRequestCode++;
        if (callback != null) {
            resultCallbacks.put(requestCode, callback);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * Takes the result of the screen that an earlier instance of this activity (before it was
     * recreated) started with its first startForResult: request codes start again from the same one.
     */
    protected void awaitResult(ResultCallback callback) {
        resultCallbacks.put(nextRequestCode++, callback);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ResultCallback callback = resultCallbacks.get(requestCode);
        if (callback != null) {
            resultCallbacks.remove(requestCode);
            callback.onActivityForResult(resultCode, data);
        }
    }

    /**
     * Asks for the permissions; the callback gets true when all are granted.
     */
    public void requestPermissions(String[] permissions, CompletionCallback callback) {
        int requestCode = (nextRequestCode++) & 0xffff;
        permissionCallbacks.put(requestCode, callback);
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        CompletionCallback callback = permissionCallbacks.get(requestCode);
        if (callback == null) {
            return;
        }
        permissionCallbacks.remove(requestCode);
        boolean granted = grantResults.length > 0;
        for (int r : grantResults) {
            if (r != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        callback.onFinish(granted);
    }

    // ---- notifications ----

    /**
     * Listens to a notification until this screen is destroyed.
     */
    public void registerNotify(int messageId, NotifyListener listener) {
        subscriptions.add(NotifyCenter.instance.register(messageId, listener));
    }

    public void registerNotify(NotifyListener listener, int[] messageIds) {
        for (int id : messageIds) {
            registerNotify(id, listener);
        }
    }

    // ---- lifecycle hooks ----

    /**
     * Whether the screen can be closed with a swipe; none of the base screens can.
     */
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    /**
     * Called when the screen is being closed (from finish()).
     */
    protected void onLeave() {
    }

    /**
     * Called once in onDestroy to free players, bitmaps and the like.
     */
    protected void releaseResources() {
    }

    @Override
    public void finish() {
        onLeave();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        for (Subscription s : subscriptions) {
            s.unsubscribe();
        }
        subscriptions.clear();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
        releaseResources();
        super.onDestroy();
    }
}
