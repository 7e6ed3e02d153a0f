/*
 * Process-wide setup that Android runs before any activity starts. onCreate fills static service
 * and app state that later screens read, in an order where later steps can rely on earlier ones.
 */
package com.quanevan.tyty.inst.app;

import android.app.Application;

import com.quanevan.common.ali.oss.AliOssUploader;
import com.quanevan.common.app.eLoginType;
import com.quanevan.common.config.PropertiesReader;
import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.tyty.common.app.AppConfig;


/**
 * Starts the app before any screen: reads the server settings, sets the login type, runs
 * AppBootstrap.init (config, folders, crash handler, AppConfig with the stored session) and
 * registers the screens, so the splash finds AppConfig ready.
 */
public class InstApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        solid.ren.skinlibrary.b.i.init(this);
        // Server settings (ServerConfig.properties, with system-property overrides for a run).
        ServiceUrls.startupConfig.getStartUpServer();
        // Uploaded files (photos, videos, recordings) go to the stand-in store on this device.
        ServiceUrls.instance.ossUploader = new AliOssUploader(this);
        // Read by registerActivities to pick the login screens.
        String loginType = new PropertiesReader("/assets/InstConfig.properties").getString("loginType", eLoginType.account.name());
        // Enum valueOf throws IllegalArgumentException when the property names no eLoginType
        // constant, which would stop startup. account is the fallback value passed to getString.
        AppConfig.state.loginType = eLoginType.valueOf(loginType);
        // Runs only after loginType is set, because registerActivities reads it.
        AppBootstrap.init(this);
        new AppBootstrap().registerActivities();
    }
}
