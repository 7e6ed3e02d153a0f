/*
 * Startup screen that shows the splash layout, sets the app environment to non-debug and
 * initialises the shared Globals from it. It then replaces itself at once with the init activity
 * chosen by device type.
 */
package com.quanevan.inst.kids.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quanevan.AppEnvironment;
import com.quanevan.inst.kids.R;
import com.quanevan.service.utils.DeviceUtils;

public class SplashActivity extends Activity {

    private boolean isTablet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.splash);

        isTablet = DeviceUtils.isTablet(this);

        AppEnvironment.setDebug(false);
        com.quanevan.tyty.common.app.Globals.init( AppEnvironment.current());
        
        launchMainActivity();
        com.quanevan.tyty.common.app.Globals.app.launcherIcon= R.drawable.ic_launcher;
    }

    private void launchMainActivity() {
        // Tablets get the INSTInitActivityPort subclass and other devices the base
        // INSTInitActivity; the only difference shown is that the subclass's isPortLayout returns
        // false.
        Intent intent=new Intent( this, isTablet?INSTInitActivityPort.class:INSTInitActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        // Passing 0 for both enter and exit animations, together with the no-animation flag, keeps
        // the switch instant, and finish removes the splash from the back stack.
        overridePendingTransition(0, 0);
        finish();
    }
}
