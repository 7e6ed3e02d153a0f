/*
 * Starts the score and crown result screens, first showing a reward screen when the achievement
 * feature is on and showReward is set. startScore hands adaptive-orientation builds to
 * startScorePort; other builds choose classes through PortChooser. In every path that shows the
 * reward screen, the score or crown screen is launched only from the reward screen's callback,
 * whatever result code comes back. The caller's requested orientation is written into
 * ScoreParament before HashUtil serializes it into the intent, so the score screen receives it.
 */
package com.quanevan.tyty.inst.activity.launch;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.quanevan.common.UI.activity.ActivityResults;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.model.eOpenMode;
import com.quanevan.tyty.common.activity.RewardActivity;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.tools.HashUtil;
import com.quanevan.tyty.common.ui.activitystarter.CrownParament;
import com.quanevan.tyty.common.ui.activitystarter.ScoreParament;
import com.quanevan.tyty.common.ui.activitystarter.ScoreStarter;
import com.quanevan.tyty.commonqp.PortChooser;
import com.quanevan.tyty.commonqp.activity.RewardPortActivity;
import com.quanevan.tyty.inst.activity.CrownActivity;
import com.quanevan.tyty.inst.activity.ScoreActivity;
import com.quanevan.tyty.qpinst.activity.ScoreActivityPort;
import com.quanevan.tyty.qpinst.activity.ScoreActivityPortForFull;

public class ScoreLauncher implements ScoreStarter {
    @Override
    public void startScore(Activity context, ScoreParament parament) {
        // Adaptive builds pick activities from the caller's current orientation rather than
        // through PortChooser, so they take a separate path.
        if (AppConfig.isAdaptiveOrientation()) {
            startScorePort(context, parament);
            return;
        }

        // The cast throws ClassCastException if the caller is not a BaseActivity. startForResult
        // is only available on BaseActivity.
        final BaseActivity baseActivity = (BaseActivity) context;
        parament.requestedOrientation = context.getRequestedOrientation();

        if (AppConfig.featureConfig.isHasAchievement()) {
            // The reward screen is skipped when showReward is false or the score was opened in
            // outTime mode.
            if (parament.showReward && parament.openMode != eOpenMode.outTime) {
                Intent intent = new Intent(baseActivity, PortChooser.choose(RewardActivity.class, RewardPortActivity.class));
                intent.putExtra(RewardActivity.kDisabledFlag, false);
                intent.putExtra(RewardActivity.kEnabledFlag, true);
                intent.putExtra("kInitRequestedOrientation", context.getRequestedOrientation());
                // The reward result code and data are ignored, so the score screen opens however
                // the reward screen finished.
                baseActivity.startForResult(intent, (resultCode, data) -> onRewardResult(baseActivity, parament, resultCode, data));
            } else {
                launchScore(baseActivity, parament);
            }
        } else {
            launchScore(baseActivity, parament);
        }
    }

    /**
     * This gives the lambda a named target and always continues to launchScore.
     */
    private void onRewardResult(BaseActivity baseActivity, ScoreParament parament, int resultCode, Intent data) {
        launchScore(baseActivity, parament);
    }

    private void startScorePort(Activity context, ScoreParament parament){
        final BaseActivity baseActivity = (BaseActivity) context;

        parament.requestedOrientation = context.getRequestedOrientation();
        // Every orientation except the exact SCREEN_ORIENTATION_LANDSCAPE constant counts as
        // portrait. For example, SCREEN_ORIENTATION_UNSPECIFIED (-1) or SENSOR_LANDSCAPE gives
        // isPort true, and only LANDSCAPE selects RewardActivity and ScoreActivityPortForFull.
        boolean isPort = parament.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;

        if (AppConfig.featureConfig.isHasAchievement()) {
            if (parament.showReward && parament.openMode != eOpenMode.outTime) {
                Intent intent = new Intent(baseActivity, isPort ? RewardPortActivity.class : RewardActivity.class);
                intent.putExtra(RewardActivity.kDisabledFlag, false);
                intent.putExtra(RewardActivity.kEnabledFlag, true);
                intent.putExtra("kInitRequestedOrientation", context.getRequestedOrientation());
                // The score intent is built inside the callback so the score screen starts only
                // after the reward screen returns. Request code 0 matches the other branches.
                baseActivity.startForResult(intent, (resultCode, data) -> {
                    Intent intent1 = new Intent(baseActivity, isPort ? ScoreActivityPort.class : ScoreActivityPortForFull.class);
                    HashUtil.putParament(intent1, parament);
                    baseActivity.startActivityForResult(intent1, 0);
                });
            } else {
                Intent intent = new Intent(baseActivity, isPort ? ScoreActivityPort.class : ScoreActivityPortForFull.class);
                HashUtil.putParament(intent, parament);
                baseActivity.startActivityForResult(intent, 0);
            }
        } else {
            Intent intent = new Intent(baseActivity, isPort ? ScoreActivityPort.class : ScoreActivityPortForFull.class);
            HashUtil.putParament(intent, parament);
            baseActivity.startActivityForResult(intent, 0);
        }
    }

    @Override
    public void startCrown(Activity context, CrownParament parament, ActivityResults.ResultCallback callback) {
        final BaseActivity baseActivity = (BaseActivity) context;
        // This check only triggers when context itself is null, because a non-null context that is
        // not a BaseActivity has already failed the cast above.
        if (baseActivity == null) {
            return;
        }
        if (AppConfig.featureConfig.isHasAchievement()) {
            // Unlike startScore, openMode is not checked here, so showReward alone decides whether
            // the reward screen appears.
            if (parament.showReward) {
                Intent intent = new Intent(baseActivity, PortChooser.choose(RewardActivity.class, RewardPortActivity.class));
                intent.putExtra(RewardActivity.kDisabledFlag, false);
                intent.putExtra(RewardActivity.kEnabledFlag, true);
                intent.putExtra("kInitRequestedOrientation", context.getRequestedOrientation());
                // The reward result is discarded, and the caller's callback receives only the
                // crown screen's result.
                baseActivity.startForResult(intent, new ActivityResults.ResultCallback() {
                    @Override
                    public void onActivityForResult(int resultCode, Intent data) {
                        launchCrown(baseActivity, parament, callback);
                    }
                });
            } else {
                launchCrown(baseActivity, parament, callback);
            }
        } else {
            launchCrown(baseActivity, parament, callback);
        }
    }

    private void launchCrown(BaseActivity baseActivity, CrownParament parament, ActivityResults.ResultCallback callback) {
        Intent intent = new Intent(baseActivity, CrownActivity.class);
        HashUtil.putParament(intent, parament);
        // With no callback, the crown screen is started with request code 0, so its result reaches
        // the activity's own onActivityResult. Otherwise startForResult routes the result to the
        // callback.
        if (callback == null) {
            baseActivity.startActivityForResult(intent, 0);
        } else {
            baseActivity.startForResult(intent, callback);
        }
    }

    /**
     * On the non-adaptive path, PortChooser chooses between ScoreActivity and ScoreActivityPort,
     * and parament already carries the caller's orientation.
     */
    private void launchScore(BaseActivity baseActivity, ScoreParament parament) {
        Intent intent = new Intent(baseActivity, PortChooser.choose(ScoreActivity.class, ScoreActivityPort.class));
        HashUtil.putParament(intent, parament);
        baseActivity.startActivityForResult(intent, 0);
    }

}
