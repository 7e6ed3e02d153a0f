/*
 * A modal wait dialog built in code: a vertical layout with a spinner above a line of text, on a
 * transparent window with no title. Text set before the dialog is created is kept in a field and
 * applied once onCreate builds the views, so setText works at any time. ShowPercentProgress joins
 * a title, a percent and a detail into that one text, and it takes progress reports from any
 * thread by posting them to the main thread.
 */
package com.quanevan.tyty.common.customView;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quanevan.common.progress.ProgressListener;

/**
 * Modal "please wait" dialog: a spinner with an optional text, not cancellable by touch.
 */
public class LoadingDialog extends Dialog {

    /**
     * Null until onCreate runs; showText checks for this.
     */
    protected TextView textView;
    private CharSequence text;

    public LoadingDialog(Activity activity) {
        super(activity);
        setOwnerActivity(activity);
        // Neither back nor a touch outside closes it; it stays until code dismisses it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which runs below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.addView(new ProgressBar(getContext()), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView = new TextView(getContext());
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        root.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Applies any text that was stored before the views existed.
        showText();
    }

    protected void showText() {
        if (textView != null) {
            textView.setText(text);
            // Null or empty text hides the line, so only the spinner shows.
            textView.setVisibility(TextUtils.isEmpty(text) ? android.view.View.GONE : android.view.View.VISIBLE);
        }
    }

    public void setText(CharSequence text) {
        this.text = text;
        showText();
    }

    /**
     * Same as LoadingDialog.
     */
    public static class Progress extends LoadingDialog {
        public Progress(Activity activity) {
            super(activity);
        }
    }

    /**
     * Same as LoadingDialog.
     */
    public static class LoadingSpinnerDialog extends LoadingDialog {
        public LoadingSpinnerDialog(Activity activity) {
            super(activity);
        }
    }

    /**
     * Loading dialog that shows a title, a detail line and the percentage reported through its
     * progress listener (on the main thread, whatever thread reports).
     */
    public static class ShowPercentProgress extends LoadingDialog {

        /**
         * Bound to the main looper, so progress reported from worker threads updates the views on
         * the UI thread.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());
        private String title = "";
        private String detail = "";
        /**
         * -1 means no progress has arrived yet, and update then leaves the percent out.
         */
        private int percent = -1;
        private boolean percentHidden;

        public ShowPercentProgress(Activity activity) {
            super(activity);
        }

        public void setText(String title, String detail) {
            this.title = title == null ? "" : title;
            this.detail = detail == null ? "" : detail;
            update();
        }

        public void hidePercent() {
            percentHidden = true;
            update();
        }

        public void showProgress() {
            show();
        }

        public void hideProgress() {
            dismiss();
        }

        /**
         * Builds the title, then " N%" when a percent exists and is not hidden, then the detail on
         * a new line. For example, title Upload, percent 42 and detail a.jpg give "Upload 42%"
         * with "a.jpg" on the next line.
         */
        private void update() {
            StringBuilder builder = new StringBuilder(title);
            if (!percentHidden && percent >= 0) {
                builder.append(' ').append(percent).append('%');
            }
            if (!detail.isEmpty()) {
                builder.append('\n').append(detail);
            }
            // Goes to the inherited one-argument setText, which stores the text and shows it.
            setText(builder.toString());
        }

        /**
         * Reports current of total as a percentage; a total of 0 or less shows 0%.
         */
        public ProgressListener getProgressListener() {
            return new ProgressListener() {
                @Override
                public void onProgress(String key, long current, long total) {
                    // Computed on the reporting thread with integer division, which rounds down;
                    // for example, 512 of 2048 gives 25.
                    final int value = total > 0 ? (int) (current * 100 / total) : 0;
                    handler.post(() -> {
                        // The percent is written only on the main thread, inside this posted
                        // block.
                        percent = value;
                        update();
                    });
                }
            };
        }
    }
}
