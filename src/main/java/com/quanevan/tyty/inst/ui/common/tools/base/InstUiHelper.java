/*
 * Keeps one context for UI helpers, preferring the application context so that the helper does not
 * keep an activity alive; when the application context is null it keeps the given one.
 */
package com.quanevan.tyty.inst.ui.common.tools.base;

import android.content.Context;

/**
 * UI helper of the institution app, created once at startup (AppBootstrap) with the application
 * context.
 */
public class InstUiHelper {

    private final Context context;

    public InstUiHelper(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Context getContext() {
        return context;
    }
}
