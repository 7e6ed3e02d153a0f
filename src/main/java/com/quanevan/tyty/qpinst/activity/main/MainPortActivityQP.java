package com.quanevan.tyty.qpinst.activity.main;

/**
 * Portrait home screen of the non-edu (QP) builds; AppConfig.activityRouter picks it over
 * MainPortActivity outside edu mode.
 */
public class MainPortActivityQP extends MainPortActivity {
}
