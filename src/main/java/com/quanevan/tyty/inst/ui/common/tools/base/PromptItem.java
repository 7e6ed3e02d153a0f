/*
 * A mutable pair of key and text with public fields, each one filled from a single entry of the
 * prompt file.
 */
package com.quanevan.tyty.inst.ui.common.tools.base;

/**
 * One prompt text of the app, read from /assets/prompt_key.properties (key = text).
 */
public class PromptItem {
    public String key;
    public String value;

    public PromptItem(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
