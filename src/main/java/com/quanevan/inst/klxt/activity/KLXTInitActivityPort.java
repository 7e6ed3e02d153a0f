package com.quanevan.inst.klxt.activity;

/**
 * SplashActivity starts this class when portrait is chosen; otherwise it behaves like
 * KLXTInitActivity.
 */
public class KLXTInitActivityPort extends KLXTInitActivity {

    // Portrait variant of the init screen.
    @Override
    protected boolean useLandscape(){
        return false;
    }
}
