/*
 * Loads key-value settings once, from a class-path resource at construction, and serves them as
 * trimmed strings or booleans. getString consults a same-named system property first, so file
 * values act only as fallbacks; getBoolean builds on getString.
 */
package com.quanevan.common.config;

import android.util.Log;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * Reads a properties file from the class path, e.g. "/assets/InstConfig.properties" (files under
 * assets are packaged on the class path too). A missing file gives an empty set, so every getter
 * returns its default.
 */
public class PropertiesReader {

    private final Properties props = new Properties();

    public PropertiesReader(String resourcePath) {
        // The path is resolved on the class path; a leading slash makes it absolute rather than
        // relative to this class's package.
        InputStream in = PropertiesReader.class.getResourceAsStream(resourcePath);
        if (in == null) {
            Log.w("PropertiesReader", "not found: " + resourcePath);
            return;
        }
        // Read as UTF-8 through a Reader, whereas Properties.load on a raw stream would assume
        // ISO-8859-1; try-with-resources closes the stream.
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            props.load(reader);
        } catch (Exception e) {
            Log.e("PropertiesReader", "cannot read " + resourcePath, e);
        }
    }

    /**
     * A Java system property of the same name overrides the file's value for a run (as for the
     * server settings). An absent or blank value gives the default.
     */
    public String getString(String key, String defaultValue) {
        String value = System.getProperty(key, props.getProperty(key));
        if (value == null || value.trim().isEmpty()) {
            return defaultValue;
        }
        return value.trim();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        String value = getString(key, null);
        // parseBoolean accepts only "true" in any letter case; "yes" or "1" give false, not the
        // default.
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }
}
