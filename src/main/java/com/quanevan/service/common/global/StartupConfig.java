/*
 * Reads the settings file at most once, on the first getStartUpServer call. It keeps startUpServer
 * and passes every other key to ServiceUrls.setBaseUrl. The loaded flag ties the two entry points
 * together: a value set by hand stops the file from ever being read afterwards.
 */
package com.quanevan.service.common.global;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The start-up server, read from the settings file /assets/ServerConfig.properties (key
 * startUpServer). The same file may set any base URL by name (SocialServiceBaseUrl,
 * centerUserBaseUrl, ...); a Java system property of the same name overrides a value for a run.
 * Can be replaced at run time with {@link #setStartUpServer}.
 */
public class StartupConfig {
    public static final String SETTINGS_FILE = "/assets/ServerConfig.properties";

    private String startUpServer;
    private boolean loaded;

    public String getStartUpServer() {
        if (!loaded) {
            // Set before reading, so a missing file is not looked for again.
            loaded = true;
            InputStream in = StartupConfig.class.getResourceAsStream(SETTINGS_FILE);
            if (in != null) {
                load(in);
            }
        }
        return startUpServer;
    }

    public void setStartUpServer(String startUpServer) {
        this.startUpServer = startUpServer;
        loaded = true;
    }

    public void load(InputStream in) {
        Properties props = new Properties();
        try (InputStream input = in) {
            props.load(input);
        } catch (IOException e) {
            // On a read error, nothing from the file is applied.
            return;
        }
        for (String name : props.stringPropertyNames()) {
            // Only keys present in the file are checked against system properties.
            String value = System.getProperty(name, props.getProperty(name));
            if (name.equals("startUpServer")) {
                startUpServer = value;
            } else {
                ServiceUrls.setBaseUrl(name, value);
            }
        }
        loaded = true;
    }
}
