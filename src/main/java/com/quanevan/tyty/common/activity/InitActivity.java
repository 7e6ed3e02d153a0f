/*
 * onCreate fixes the orientation, configures AppConfig for it, shows the splash layout and posts
 * the rest to the main handler. There, init reads the server settings and onInitFinished routes on
 * its result. Subclasses pass the layout and picture ids through the constructor and may override
 * useLandscape and init.
 */
package com.quanevan.tyty.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.quanevan.ScreenMode;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.global.GlobalConfig;
import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.tyty.common.R;
import com.quanevan.tyty.common.app.AppConfig;

/**
 * The init screen the splash hands over to: shows the splash layout, finishes the startup and then
 * routes with {@link #onInitFinished}: a stored session goes to the home screen (or the mall in
 * mall mode), otherwise to the login screen of the configured login type.
 */
public class InitActivity extends BaseActivity {

    private final int layoutId;
    private final int splashImageId;
    private final int splashBgId;

    protected Context context;
    protected ImageView splashImage;
    protected ImageView splashBg;

    /**
     * @param layoutId      splash layout
     * @param splashImageId id of the splash picture in it
     * @param splashBgId    id of the background picture in it
     */
    public InitActivity(int layoutId, int splashImageId, int splashBgId) {
        // The system creates activities through a no-argument constructor, so a subclass must call
        // this one with its own ids from its no-argument constructor.
        this.layoutId = layoutId;
        this.splashImageId = splashImageId;
        this.splashBgId = splashBgId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Orientation is set before AppConfig.configure, which reads ScreenMode.current(); with
        // the order swapped, configure would get the previous mode.
        ScreenMode.setPortrait(!useLandscape());
        AppConfig.configure(ScreenMode.current());
        setContentView(layoutId);
        // findView looks inside the layout just set, so it must come after setContentView.
        splashImage = findView(splashImageId);
        splashBg = findView(splashBgId);
        // Routed after the splash layout is shown.
        AppConfig.mainHandler.post(() -> onInitFinished(init()));
    }

    /** Landscape screens unless a portrait variant overrides this. */
    protected boolean useLandscape() {
        return true;
    }

    /**
     * Finishes the startup: the server settings are read (AppConfig and the stored session were
     * set up by the application). Returns false when no server is configured.
     */
    protected boolean init() {
        ServiceUrls.startupConfig.getStartUpServer();
        // A null or empty centerUserBaseUrl after the read counts as a failed start.
        return !TextUtils.isEmpty(GlobalConfig.urls.centerUserBaseUrl);
    }

    public void onInitFinished(boolean success) {
        if (success) {
            if (AppConfig.user.isLoggedIn()) {
                if (AppConfig.user.isMallMode()) {
                    // Mall mode starts MallActivity and then falls through to finish() below.
                    MallActivity.launch(getBaseActivity());
                } else {
                    // This screen closes once the home is started.
                    AppConfig.activityRouter.openHome(this, null, true);
                    // Skips finish() below and leaves the closing to openHome, which is given
                    // true.
                    return;
                }
            } else {
                // loginActivity(true) supplies the class of the login screen to start; this screen
                // then finishes.
                startActivity(new Intent(context, AppConfig.activityRouter.loginActivity(true)));
            }
        } else {
            showToast(getString(R.string.start_init_failed));
        }
        // Reached for the mall, the login screen and a failed start alike, so a failure shows its
        // toast and then closes.
        finish();
    }
}
