package com.quanevan.tyty.inst.app;

import android.app.Application;
import android.util.Log;

import com.quanevan.common.app.eLoginType;
import com.quanevan.common.config.PropertiesReader;
import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.service.common.global.StartupConfig;
import com.quanevan.tyty.common.app.AppConfig;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Starts the app before any screen: reads the server settings, sets the login type, runs
 * AppBootstrap.init (config, folders, crash handler, AppConfig with the stored session) and
 * registers the screens, so the splash finds AppConfig ready.
 */
public class InstApplication extends Application {

    private static final String TAG = "InstApplication";

    @Override
    public void onCreate() {
        super.onCreate();
        solid.ren.skinlibrary.b.i.init(this);
        loadServerSettings();
        // Read by registerActivities to pick the login screens.
        String loginType = new PropertiesReader("/assets/InstConfig.properties").getString("loginType", eLoginType.account.name());
        AppConfig.state.loginType = eLoginType.valueOf(loginType);
        AppBootstrap.init(this);
        new AppBootstrap().registerActivities();
    }

    /**
     * Reads /assets/ServerConfig.properties: startUpServer and the base URLs by name. A Java
     * system property of the same name overrides a value for a run.
     */
    private static void loadServerSettings() {
        Properties props = new Properties();
        try (InputStream in = InstApplication.class.getResourceAsStream(StartupConfig.SETTINGS_FILE)) {
            if (in != null) {
                props.load(in);
            }
        } catch (IOException e) {
            Log.w(TAG, "cannot read " + StartupConfig.SETTINGS_FILE, e);
        }
        for (String name : props.stringPropertyNames()) {
            ServiceUrls.setBaseUrl(name, System.getProperty(name, props.getProperty(name)));
        }
        ServiceUrls.startupConfig.setStartUpServer(System.getProperty("startUpServer", props.getProperty("startUpServer")));
    }
}
