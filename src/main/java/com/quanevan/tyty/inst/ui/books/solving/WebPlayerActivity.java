/*
 * Plays a web-based lesson item in an embedded web view and reports its play duration when the
 * page sends a result through a JavaScript bridge. start() packs the item into the Intent.
 * onCreate() rebuilds it, loads its link URL with the session token appended, registers the bridge
 * under the name "linkAndroid" and may overlay a watermark. Through the bridge the page can close
 * the activity, deliver a JSON result whose duration feeds recordPlayback(), or report an expired
 * token. Web view activity follows onPause and onResume, and the back key asks for confirmation
 * first.
 */
package com.quanevan.tyty.inst.ui.books.solving;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.UI.customview.WaterMarkView;
import com.quanevan.common.Utils.JsonUtils;
import com.quanevan.common.app.AppContext;
import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.service.social.model.WebPlayerRespinse;
import com.quanevan.service.utils.LSLogUtils;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.ConfirmDialog;
import com.quanevan.tyty.common.model.bookview.BVPhotoshow;
import com.quanevan.tyty.common.model.bookview.BVPhotoshowParameter;
import com.quanevan.tyty.common.model.bookview.book.BVStoryBook;
import com.quanevan.tyty.common.model.bookview.eScoreActionType;
import com.quanevan.tyty.common.model.bookview.task.BVTask;
import com.quanevan.tyty.common.tools.HashUtil;
import com.quanevan.tyty.common.ui.common.WebJsBridge;
import com.quanevan.tyty.common.ui.common.X5WebViewHelper;
import com.quanevan.tyty.inst.R;

import solid.ren.skinlibrary.b.i;

public class WebPlayerActivity extends BaseActivity {


    private BVPhotoshow photoshow;
    /**
     * Set from each page result and reset to 0 once reported, so a given duration is reported only
     * once.
     */
    private int duration;
    private String linkUrl;

    private X5WebViewHelper webController;
    public static void start(BaseActivity activity, BVPhotoshow photoshow) {
        Intent intent = new Intent(activity, WebPlayerActivity.class);
        HashUtil.putParameter(intent, photoshow.asParameter());
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_web_player);

        BVPhotoshowParameter parameter = HashUtil.getParameter(getIntent(), BVPhotoshowParameter.class);
        if (parameter != null) {
            photoshow = parameter.createPhotoshow();
        }
        this.linkUrl = photoshow.getLinkUrl();

        webController = new X5WebViewHelper(activity,R.id.content_view,R.id.web_player);
        // The session token is appended as query parameter t, with "?" as the separator.
        webController.loadUrl(linkUrl+"?t=" + ServiceUrls.session.user.token);
        // The page reaches these callbacks through the object registered as "linkAndroid"; page
        // scripts must use that exact name.
        webController.addJavascriptInterface(new WebJsBridge(new WebJsBridge.Callback() {
            @Override
            public void onClose() {
                LSLogUtils.d("closeForAndroid");
                finish();
            }

            @Override
            public void onResult(String json) {
                LSLogUtils.d("--  json -- ==  "+json);
                WebPlayerRespinse source = JsonUtils.fromJson(json, WebPlayerRespinse.class);
                // The cast narrows the parsed duration to int, so any fractional part is dropped
                // before recordPlayback reads it.
                duration = (int) source.duration;
                recordPlayback();
            }

            @Override
            public void onTokenExpired(String json) {
                LSLogUtils.d("tokenExpiredForAndroid");
                // The raw JSON is handed, together with the fixed code, to the app's shared error
                // handler.
                AppContext.instance.errorHandler.handleError(5104, json);
            }
        }), "linkAndroid");

        // The watermark is appended last to content_view at full size, so it is added after every
        // child the container already holds.
        if (AppContext.instance.settings.hasUserWaterMark) {
            ViewGroup viewGroup = findViewById(R.id.content_view);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            WaterMarkView water = new WaterMarkView(activity);
            water.setLayoutParams(layoutParams);
            viewGroup.addView(water);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results without data or without an "actiontype" extra are ignored.
        if (data == null) {
            return;
        }

        String type = data.getStringExtra("actiontype");
        if (type == null) {
            return;
        }

        // valueOf throws IllegalArgumentException for a name that is not an eScoreActionType
        // constant. Only BackToBookView and LoopPlay do anything; other constants fall through.
        eScoreActionType actionType = eScoreActionType.valueOf(type);
        switch (actionType) {
            case BackToBookView:
                this.finish();
                break;
            case LoopPlay:
                webController.reload();
                break;
        }

    }

    /**
     * Story books are marked as video-played for every result. The duration report, its reset to 0
     * and the task's played mark happen only when progress reporting is on.
     */
    public void recordPlayback() {
        if (photoshow != null) {
            if (photoshow instanceof BVStoryBook) {
                ((BVStoryBook) photoshow).setVideoPlayed(activity);
            }
            if (AppConfig.AppSession.shouldReportProgress()) {
                AppConfig.AppSession.progressReporter.reportPlayDuration(photoshow.getLessonId(), duration, photoshow.getContentType());
                duration = 0;

                if (photoshow instanceof BVTask) {
                    ((BVTask) photoshow).setPlayed(activity, true);
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The web view and its timers are paused while the activity is hidden, and onResume
        // reverses both calls.
        webController.getWebView().onPause();
        webController.getWebView().pauseTimers();
    }

    @Override
    protected void onResume() {
        super.onResume();

        webController.getWebView().onResume();
        webController.getWebView().resumeTimers();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webController.destroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed, so the activity finishes only from the dialog's positive
        // button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ConfirmDialog dialog = new ConfirmDialog(activity);
            dialog.setTitleText(i.c(R.string.title_t_shi));
            dialog.setMessageText(i.c(R.string.message_dig_sure_exit_live_room_no_speaking));
            dialog.setNegativeButton(i.c(R.string.button_q_xiao), null);
            dialog.setPositiveButton(i.c(R.string.button_q_ding), new ConfirmDialog.DialogClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            dialog.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
