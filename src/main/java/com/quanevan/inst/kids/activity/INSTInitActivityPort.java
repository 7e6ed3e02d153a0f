/*
 * Subclass of INSTInitActivity whose isPortLayout override always returns false.
 */
package com.quanevan.inst.kids.activity;

public class INSTInitActivityPort extends INSTInitActivity {

    @Override
    protected boolean isPortLayout() {
        return false;
    }

}
