/*
 * Holds the media selector created at bootstrap and forwards preference application to the shared
 * display media settings, passing whether kid preferences apply.
 */
package com.quanevan.tyty.inst.app;

import android.content.Context;

import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.ui.select.media.MediaSelector;

public class AppMediaConfig {

    public MediaSelector selector;

    public void initSelector(Context context) {
        selector = new MediaSelector();
    }

    public void applyPreference(Context context, boolean forKid) {
        AppConfig.display.mediaSettings.apply(context,forKid);
    }
}
