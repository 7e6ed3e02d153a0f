/*
 * Inherits the whole screen; only start differs, opening this class with the id in
 * ShowUserInfoActivity's EXTRA_USER_ID extra.
 */
package com.quanevan.tyty.inst.ui.user.info;

import android.content.Context;
import android.content.Intent;

/**
 * A student's own info page: the profile of ShowUserInfoActivity, started for a student's id.
 */
public class StudentInfoActivity extends ShowUserInfoActivity {

    public static void start(Context context, String userId) {
        Intent intent = new Intent(context, StudentInfoActivity.class);
        intent.putExtra(EXTRA_USER_ID, userId);
        context.startActivity(intent);
    }
}
