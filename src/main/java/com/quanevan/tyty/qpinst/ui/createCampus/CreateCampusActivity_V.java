/*
 * Portrait version of the registration code check: it keeps every step of CreateCampusActivity_H
 * and changes only the layout it inflates.
 */
package com.quanevan.tyty.qpinst.ui.createCampus;

import com.quanevan.tyty.inst.R;

/**
 * Portrait first step of creating a school: the same check with the portrait layout.
 */
public class CreateCampusActivity_V extends CreateCampusActivity_H {

    @Override
    protected int getContentLayoutId() {
        return R.layout.create_campus_port;
    }
}
