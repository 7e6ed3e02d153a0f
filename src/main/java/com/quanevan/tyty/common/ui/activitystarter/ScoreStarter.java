/*
 * The score screen is started without a callback, while the crown screen reports back through a
 * ResultCallback. Both need an Activity rather than a plain Context.
 */
package com.quanevan.tyty.common.ui.activitystarter;

import android.app.Activity;

import com.quanevan.common.UI.activity.ActivityResults;

/**
 * Opens the score screen, or the crown screen, after a task (AppConfig.activityRegistry.scoreLauncher).
 */
public interface ScoreStarter {
    void startScore(Activity context, ScoreParament parament);

    void startCrown(Activity context, CrownParament parament, ActivityResults.ResultCallback callback);
}
