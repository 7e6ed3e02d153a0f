/*
 * Opens the inherited course screen for whoever is signed in by putting the session account's user
 * id into the "userId" extra; with no account in the session, the field access throws.
 */
package com.quanevan.tyty.qpinst.activity;

import android.app.Activity;
import android.content.Intent;

import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.activity.MyCourseDetailAcivity;

/**
 * Portrait "my courses" of the signed-in user.
 */
public class MyCourseDetailAcivityPort extends MyCourseDetailAcivity {

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MyCourseDetailAcivityPort.class);
        intent.putExtra("userId", AppConfig.AppSession.account.userId);
        activity.startActivity(intent);
    }
}
