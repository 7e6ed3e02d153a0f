/*
 * Init screen for the splash layout that, when action entry is enabled, prepares startup before
 * creation and routes by the launch URI's action parameter once initialization ends; otherwise the
 * base class handles everything.
 */
package com.quanevan.inst.klxt.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.quanevan.common.app.AppContext;
import com.quanevan.inst.klxt.R;
import com.quanevan.tyty.common.activity.InitActivity;
import com.quanevan.tyty.common.activity.MallActivity;
import com.quanevan.tyty.common.app.AppConfig;

public class KLXTInitActivity extends InitActivity {

    public KLXTInitActivity() {
        super(R.layout.splash_klxt, R.id.splash_iv, R.id.splash_iv_bg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Preparation runs before super.onCreate so it is in place when the base class starts its
        // own creation.
        if (AppConfig.isActionEntryEnabled()) {
            AppContext.instance.startup.prepare();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onInitFinished(boolean success) {
        if (!AppConfig.isActionEntryEnabled()) {
            super.onInitFinished(success);
        } else {
            Uri uri = getIntent().getData();
            // Action passed in through the launch URI
            String action = null;
            if (uri != null) {
                // A launch URI ending in ?action=course gives "course"; no URI or no parameter
                // leaves action null.
                action = uri.getQueryParameter("action");
            }
            // home直接走普通的分流逻辑，不再单独执行
            if (TextUtils.isEmpty(action) || "home".equals(action)) {
                super.onInitFinished(success);
            } else {
                // On failed initialization nothing is launched; the activity just finishes.
                if (success) {
                    if (AppConfig.user != null && AppConfig.user.isLoggedIn()) {
                        if (AppConfig.user.isMallMode()) {
                            // 商店模式，直接进入商店
                            MallActivity.launch(getBaseActivity());
                        } else {
                            // Returns before finish(), so unlike the mall and login branches this
                            // activity is not finished here.
                            AppConfig.activityRouter.openHome(this, action, true);
                            return;
                        }
                    } else {
                        Intent intent = new Intent(context, AppConfig.activityRouter.loginActivity(true));
                        // Passes the action to the login screen as an extra under the same key.
                        intent.putExtra("action", action);
                        startActivity(intent);
                    }
                }
                finish();
            }

        }

    }
}
