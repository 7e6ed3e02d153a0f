/*
 * Starts the campus creation and campus info screens. Each call picks the V or H class from
 * AppConfig.activityRegistry by AppConfig.isPortrait at that moment, builds the intent and starts
 * it from the given context. The info screen receives the institution code and the check flag
 * under kInstCode and kNeedCheck.
 */
package com.quanevan.tyty.inst.activity.launch;

import android.content.Context;
import android.content.Intent;

import com.quanevan.tyty.common.app.AppConfig;

/**
 * Opens the campus screens registered in AppConfig.activityRegistry: the vertical (_V) screens in
 * portrait mode, the horizontal (_H) ones otherwise.
 */
public class CampusProvider {

    /** Extras read by the campus info screens. */
    public static final String kInstCode = "inst_code";
    public static final String kNeedCheck = "need_check";

    public void startCreateCampus(Context context) {
        AppConfig.Registry r = AppConfig.activityRegistry;
        context.startActivity(new Intent(context, AppConfig.isPortrait() ? r.createCampusActivityV : r.createCampusActivityH));
    }

    public void startCheckCampusInfo(Context context, String instCode, boolean needCheck) {
        AppConfig.Registry r = AppConfig.activityRegistry;
        Intent intent = new Intent(context, AppConfig.isPortrait() ? r.checkCampusInfoActivityV : r.checkCampusInfoActivityH);
        intent.putExtra(kInstCode, instCode);
        // The flag is always written, so the receiving screen finds an explicit false rather than
        // a missing extra.
        intent.putExtra(kNeedCheck, needCheck);
        context.startActivity(intent);
    }
}
