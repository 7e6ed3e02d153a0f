/*
 * Launcher screen that settles orientation, records the screen mode and applies the global
 * configuration in that order, then hands off to the portrait or default init activity and closes
 * itself.
 */
package com.quanevan.inst.klxt.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quanevan.ScreenMode;
import com.quanevan.inst.klxt.R;
import com.quanevan.service.utils.ScreenUtils;
import com.quanevan.tyty.common.app.AppConfig;

public class SplashActivity extends Activity {

    /**
     * True when the app defaults to portrait, or, with action entry disabled, when the device is a
     * phone; with action entry enabled and no default portrait it stays false and no orientation
     * is applied.
     */
    private boolean portrait = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_klxt);
        //第一步，如果是默认竖屏
        if (AppConfig.isDefaultPortrait()) {
            portrait = true;
            AppConfig.DisplayConfig.applyOrientation(this, !ScreenUtils.isPhone(this));
        } else if (!AppConfig.isActionEntryEnabled()) {
            portrait =ScreenUtils.isPhone(this);
            AppConfig.DisplayConfig.applyOrientation(this, false);
        }
        //第二步 根据屏幕方向设置当前的屏幕类型
        ScreenMode.setPortrait(portrait);
        //第三步 设置APP的全局配置内容
        AppConfig.configure(ScreenMode.current());
        //第四步 启动init对应的Activity
        startInitActivity();
        AppConfig.DisplayConfig.launcherIcon = R.drawable.ic_launcher;
    }

    /**
     * 启动init对应的Activity
     *
     */
    private void startInitActivity() {
        Intent intent = new Intent(this, portrait ? KLXTInitActivityPort.class :KLXTInitActivity.class);
        // The no-animation flag and overridePendingTransition(0, 0) together make the hand-off
        // instant, and finish() drops this screen from the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // the launch URI (?action=...) goes on to the init screen, which routes it
        intent.setData(getIntent().getData());
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }
}
