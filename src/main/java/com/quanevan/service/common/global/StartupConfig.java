package com.quanevan.service.common.global;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The start-up server, read from the settings file /assets/ServerConfig.properties (key
 * startUpServer). The same file may set any base URL by name (SocialServiceBaseUrl,
 * centerUserBaseUrl, ...). Can be replaced at run time with {@link #setStartUpServer}.
 */
public class StartupConfig {
    public static final String SETTINGS_FILE = "/assets/ServerConfig.properties";

    private String startUpServer;
    private boolean loaded;

    public String getStartUpServer() {
        if (!loaded) {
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
            return;
        }
        for (String name : props.stringPropertyNames()) {
            if (name.equals("startUpServer")) {
                startUpServer = props.getProperty(name);
            } else {
                ServiceUrls.setBaseUrl(name, props.getProperty(name));
            }
        }
        loaded = true;
    }
}
