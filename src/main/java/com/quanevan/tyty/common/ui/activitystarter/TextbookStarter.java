/*
 * Has a single launch method that returns nothing and takes no callback, so this interface gives
 * the caller no result.
 */
package com.quanevan.tyty.common.ui.activitystarter;

import android.content.Context;

import com.quanevan.tyty.common.tools.share.ShareParamter;

import java.util.List;

/**
 * Opens the textbook area picker for the given share items (AppConfig.activityRegistry.textbookLauncher).
 */
public interface TextbookStarter {
    void startTextbookArea(Context context, List<ShareParamter> list);
}
