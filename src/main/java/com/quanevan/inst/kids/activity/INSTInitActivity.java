/*
 * Kids-flavour init screen that gives the common InitActivity its splash layout and image view
 * ids, and chooses orientation from isPortLayout.
 */
package com.quanevan.inst.kids.activity;

import com.quanevan.inst.kids.R;
import com.quanevan.tyty.common.activity.InitActivity;

/**
 * Init screen of the kids flavour: the common init screen with the kids splash layout. Phones use
 * the portrait layout; INSTInitActivityPort (tablets) turns it off.
 */
public class INSTInitActivity extends InitActivity {

    public INSTInitActivity() {
        super(R.layout.splash, R.id.splash_iv, R.id.splash_iv_bg);
    }

    protected boolean isPortLayout() {
        return true;
    }

    @Override
    protected boolean useLandscape() {
        // Orientation follows isPortLayout, so subclasses override that method, not this one.
        return !isPortLayout();
    }
}
