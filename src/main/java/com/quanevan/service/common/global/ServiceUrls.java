/*
 * Holds one mutable configuration object reached through seven static aliases, along with the
 * static content stores and the start-up settings reader. setBaseUrl writes a named public String
 * field by reflection, trying this object first and then GlobalConfig.urls. applyBaseUrls passes
 * it every name from the start-up reply, and StartupConfig.load passes it every key of the
 * settings file.
 */
package com.quanevan.service.common.global;

import com.quanevan.common.ali.oss.AliOssUploader;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

/**
 * Base URLs of the backend services and the signed-in user. There is one configuration; the
 * static names below (instance, serverConfig, urls, baseUrls, config, current, session) all refer
 * to it. The URLs are set at run time, from the start-up reply ({@link #applyBaseUrls}) or from
 * the settings file read by {@link StartupConfig}.
 */
public class ServiceUrls {
    public static final ServiceUrls instance = new ServiceUrls();
    public static final ServiceUrls serverConfig = instance;
    public static final ServiceUrls urls = instance;
    public static final ServiceUrls baseUrls = instance;
    public static final ServiceUrls config = instance;
    public static final ServiceUrls current = instance;
    public static final ServiceUrls session = instance;

    public static StartupConfig startupConfig = new StartupConfig();
    public static ContentStore storyStore = new ContentStore();
    /**
     * showStore is the same ContentStore object as storyStore, so both names see one object, while
     * its story and show maps stay apart.
     */
    public static ContentStore showStore = storyStore;

    public String SocialServiceBaseUrl;
    public String MediaServiceBaseUrl;
    public String CommentServiceBaseUrl;
    public String RecommendServiceBaseUrl;
    public String ResourceServiceBaseUrl;
    public String MessageServiceBaseUrl;
    public String OrderServiceBaseUrl;
    public String AppPagesBaseUrl;
    public String UserServiceBaseUrl;
    public String SignatureServiceBaseUrl;

    public AliOssUploader ossUploader;
    public User user = new User();

    /**
     * The signed-in user; token goes with every request that asks for it.
     */
    public static class User {
        public String userId;
        public String userName;
        public String mobile;
        public String token;
    }

    /**
     * Sets one base URL by its name, here or in GlobalConfig.urls (centerUserBaseUrl,
     * LoginServiceBaseUrl, BaseUrl). Returns false for an unknown name.
     */
    public static boolean setBaseUrl(String name, String url) {
        // The order decides which object wins: a name found as a String field here is never looked
        // up in GlobalConfig.
        for (Object target : new Object[]{instance, GlobalConfig.urls}) {
            try {
                Field f = target.getClass().getField(name);
                // Public fields of another type, such as ossUploader or user, are passed over, and
                // the next target is tried.
                if (f.getType() == String.class) {
                    f.set(target, url);
                    return true;
                }
            } catch (NoSuchFieldException | IllegalAccessException ignored) {
            }
        }
        // Reached when neither object has a public String field of that name; the callers in this
        // document ignore the result.
        return false;
    }

    /**
     * Takes the base URLs of the start-up reply. Each map is either {"name": ..., "url": ...} or
     * holds name → URL entries.
     */
    public static void applyBaseUrls(List<Map<String, String>> baseUrls, String loginServiceBaseUrl) {
        if (baseUrls != null) {
            for (Map<String, String> m : baseUrls) {
                // A map with both name and url keys counts as one setting, and its other keys are
                // skipped; for example, name MediaServiceBaseUrl with url u sets
                // MediaServiceBaseUrl to u.
                if (m.containsKey("name") && m.containsKey("url")) {
                    setBaseUrl(m.get("name"), m.get("url"));
                } else {
                    for (Map.Entry<String, String> e : m.entrySet()) {
                        setBaseUrl(e.getKey(), e.getValue());
                    }
                }
            }
        }
        // This is set after the maps, so the argument, even when null, replaces any
        // LoginServiceBaseUrl the list held.
        GlobalConfig.urls.LoginServiceBaseUrl = loginServiceBaseUrl;
    }
}
