package com.quanevan.tyty.common.ui.activitystarter;

import com.quanevan.service.social.model.eOpenMode;

import java.io.Serializable;

/**
 * What the score screen is opened with.
 */
public class ScoreParament implements Serializable {
    /** Orientation of the calling screen, restored by the score screen. */
    public int requestedOrientation;
    /** Show the reward screen first (when achievements are on). */
    public boolean showReward;
    /** How the task was opened; no reward screen for outTime. */
    public eOpenMode openMode;
}
