/*
 * Base for the behaviour of a media-picking screen. A subclass fixes a Config at construction,
 * submit() works on the checked items and reports success to its listener, and fillResult() writes
 * that subclass's result into the intent.
 */
package com.quanevan.tyty.inst.ui.select.media;

import android.content.Intent;

import java.util.Map;

/**
 * What a media-picking screen does with the items the user checked: the screen reads its
 * config, hands the checked items to submit(), and on success lets fillResult() fill its result.
 */
public abstract class SelectMedia {

    public static class Config {
        /**
         * Whether the screen lets more than one item be checked.
         */
        public boolean multipleChoice;

        public Config(boolean multipleChoice) {
            this.multipleChoice = multipleChoice;
        }
    }

    public interface SubmitListener {
        /**
         * result is false when the pick was empty or a request failed.
         */
        void onSubmit(boolean result);
    }

    /**
     * Set once by the subclass constructor, and getConfig() returns the same object each time.
     */
    private final Config config;

    protected SelectMedia(Config config) {
        this.config = config;
    }

    public Config getConfig() {
        return config;
    }

    /**
     * The map is raw: the types of keys and values are up to each subclass.
     */
    public abstract void submit(Map checkedItems, SubmitListener listener);

    public abstract void fillResult(Intent intent);
}
