/*
 * Shows an office document in an embedded web view for a lesson item passed through the launching
 * Intent. It records viewing time and calls setReaded on task items after the page has been open
 * for a while. start() packs the item into the Intent. onCreate() rebuilds it, loads its office
 * URL and, when the page reports loaded, schedules a five-second timer whose task posts
 * setupViews() to the main handler. onDestroy() submits the recorded time and cancels the timer,
 * and both the back key and the back icon go through a confirmation dialog before finish().
 */
package com.quanevan.tyty.inst.ui.books.solving;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.utils.LSLogUtils;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.ConfirmDialog;
import com.quanevan.tyty.common.model.bookview.BVPhotoshow;
import com.quanevan.tyty.common.model.bookview.BVPhotoshowParameter;
import com.quanevan.tyty.common.model.bookview.task.BVTask;
import com.quanevan.tyty.common.tools.HashUtil;
import com.quanevan.tyty.common.ui.common.X5WebViewHelper;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.opw.ui.WebViewActivity;
import com.quanevan.tyty.inst.ui.photoshow.PlayTimeRecorder;

import java.util.Timer;
import java.util.TimerTask;

import solid.ren.skinlibrary.b.i;

public class OfficeWebViewActivity extends WebViewActivity {

    private BVPhotoshow photoshow;
    /**
     * Recording is switched on in onCreate and off in onDestroy just before submit, so it spans
     * the activity's lifetime.
     */
    PlayTimeRecorder playRecorder = new PlayTimeRecorder();
    private TextView titleView;
    private String officeUrl;

    private X5WebViewHelper webController;

    /**
     * The item travels in its parameter form through HashUtil, so onCreate must read it back with
     * the same class, BVPhotoshowParameter.
     */
    public static void start(BaseActivity activity, BVPhotoshow photoshow) {
        Intent intent = new Intent(activity, OfficeWebViewActivity.class);
        HashUtil.putParameter(intent, photoshow.asParameter());
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_office_player);

        // Recording begins before the page is even requested.
        playRecorder.setRecording(true);
        BVPhotoshowParameter parameter = HashUtil.getParameter(getIntent(), BVPhotoshowParameter.class);
        if (parameter != null) {
            photoshow = parameter.createPhotoshow();
        }

        // Only a non-empty office URL is copied into officeUrl; otherwise the message is logged
        // and officeUrl keeps its initial null when loadUrl runs.
        if (!TextUtils.isEmpty(photoshow.getOfficelUrl())) {
            officeUrl = photoshow.getOfficelUrl();
        } else {
            LSLogUtils.smartClassroom("数据为空");
        }

        // The helper is built from view ids in the layout, so it must come after setContentView.
        webController = new X5WebViewHelper(activity,R.id.content_view,R.id.web_player,false);
        webController.loadUrl(officeUrl);
        // Every loaded callback reschedules the check, and scheduleReadCheck restarts its timer,
        // so only the last load within five seconds leads to setupViews.
        webController.setOnLoadedListener(()->{
            scheduleReadCheck();
        });
        titleView = (TextView) findView(R.id.title);
        titleView.setText(photoshow.getTitle());
        findView(R.id.back_iv).setOnClickListener(v -> onBackClick(v));
    }

    private void onBackClick(View v) {
        showExitDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Kept as a field so a later load can cancel the pending check and onDestroy can stop it.
     */
    private Timer refreshTimer;

    // Runs setupViews() on the main thread five seconds after the page has loaded.
    private void scheduleReadCheck() {
        // A cancelled Timer accepts no new tasks, so a fresh one is created after cancelling. For
        // example, loads at 0 s and 3 s give a single setupViews call at 8 s.
        if (refreshTimer == null) {
            refreshTimer = new Timer();
        } else {
            refreshTimer.cancel();
            refreshTimer = new Timer();
        }

        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the timer's own thread; posting to the main handler keeps
                // setupViews on the UI thread.
                AppConfig.DisplayConfig.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setupViews();
                    }
                });
            }
        };
        refreshTimer.schedule(task, 5 * 1000);
    }

    /**
     * Acts only when the session says progress should be reported, and only on items that are
     * BVTask instances; other photoshow types are left alone.
     */
    public void setupViews() {
        if (photoshow != null && AppConfig.AppSession.shouldReportProgress()) {
            BVPhotoshow p = photoshow;
            if (p instanceof BVTask) {
                ((BVTask) p).setReaded(activity, false);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webController.destroy();
        // Time is submitted only when progress reporting is on; otherwise the recorder is never
        // stopped or submitted.
        if (photoshow != null && AppConfig.AppSession.shouldReportProgress()) {
            playRecorder.setRecording(false);
            playRecorder.submit(photoshow.getLessonId(), photoshow.getContentType());
        }

        // Cancelling here keeps a pending check from calling setupViews after destruction, and
        // nulling the field prevents a second cancel.
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the activity closes only through the dialog's
        // positive button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shared by the back key and the back icon; the negative button gets no listener, and only the
     * positive button leads to finish().
     */
    private void showExitDialog() {
        ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setTitleText(i.c(R.string.title_t_shi));
        dialog.setMessageText(i.c(R.string.message_dig_sure_exit_live_room_no_speaking));
        dialog.setNegativeButton(i.c(R.string.button_q_xiao), null);
        dialog.setPositiveButton(i.c(R.string.button_q_ding), (v) -> {
            onExitConfirmed(v);
        });
        dialog.show();

    }

    private void onExitConfirmed(View view) {
        finish();
    }
}
