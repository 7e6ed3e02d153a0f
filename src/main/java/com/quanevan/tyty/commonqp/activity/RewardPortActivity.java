package com.quanevan.tyty.commonqp.activity;

import com.quanevan.tyty.common.activity.RewardActivity;

/**
 * Portrait reward screen; the caller's portrait orientation comes in "kInitRequestedOrientation".
 */
public class RewardPortActivity extends RewardActivity {
}
