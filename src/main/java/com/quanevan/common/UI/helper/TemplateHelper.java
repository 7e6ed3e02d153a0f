/*
 * Plain holder pairing a page context with an integer template type; both are fixed at
 * construction and only read back.
 */
package com.quanevan.common.UI.helper;

import android.content.Context;

/**
 * Holds the template set a template page shows, for the page's context.
 */
public class TemplateHelper {

    private final Context context;
    private final int templateType;

    public TemplateHelper(Context context, int templateType) {
        this.context = context;
        this.templateType = templateType;
    }

    public Context getContext() {
        return context;
    }

    public int getTemplateType() {
        return templateType;
    }
}
