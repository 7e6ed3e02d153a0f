package com.quanevan.tyty.common.ui.activitystarter;

import java.io.Serializable;

/**
 * What the crown screen is opened with.
 */
public class CrownParament implements Serializable {
    /** Show the reward screen first (when achievements are on). */
    public boolean showReward;
}
