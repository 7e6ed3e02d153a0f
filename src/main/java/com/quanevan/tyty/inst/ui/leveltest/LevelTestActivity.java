/*
 * Opens the level test as a home-page screen whose page address is the app pages base plus
 * "/levelTest", carrying the signed-in session's token.
 */
package com.quanevan.tyty.inst.ui.leveltest;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.tyty.inst.activity.HomePageActivity;

/**
 * The level test, shown as the app pages server's level-test page for the signed-in user.
 */
public class LevelTestActivity extends HomePageActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, LevelTestActivity.class));
    }

    @Override
    protected String pageUrl() {
        // buildUpon percent-encodes the token, so reserved characters in it stay inside the one
        // "token" query value.
        return Uri.parse(ServiceUrls.instance.AppPagesBaseUrl + "/levelTest").buildUpon()
                .appendQueryParameter("token", ServiceUrls.session.user.token)
                .build().toString();
    }
}
