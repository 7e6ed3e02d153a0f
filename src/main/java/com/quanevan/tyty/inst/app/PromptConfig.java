/*
 * Loads key and text pairs from the prompt_key.properties resource at construction and looks them
 * up by key. A missing resource or read error leaves the list empty.
 */
package com.quanevan.tyty.inst.app;

import android.util.Log;

import com.quanevan.tyty.inst.ui.common.tools.base.PromptItem;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;

public class PromptConfig {

    public List<PromptItem> prompts = new ArrayList<>();

    public PromptConfig() {
        Properties p = new Properties();
        InputStream is;
        try {
            is = this.getClass().getResourceAsStream("/assets/prompt_key.properties");
            if (is == null) return;

            p.load(is);

            // Properties enumerates in hash order, not file order, and a key repeated in the file
            // keeps only its last value.
            Enumeration<?> e = p.propertyNames();
            while (e.hasMoreElements()) {
                String key = (String) e.nextElement();
                String value = p.get(key).toString();
                Log.i("InstPromptConfig", "--" + key + "--->" + value);

                prompts.add(new PromptItem(key, value));
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Scans the list linearly and returns the first matching value; an unknown key or empty list
     * gives an empty string, never null.
     */
    public String getPrompt(String key) {
        if (prompts == null || prompts.size() == 0)
            return "";

        for (PromptItem p : prompts) {
            if (p.key.equals(key))
                return p.value;
        }

        return "";
    }
}
