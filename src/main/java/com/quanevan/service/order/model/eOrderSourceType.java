/*
 * Lists the sources an order can come from; toString turns each into display text by passing a
 * string resource id to i.c, where applet gets its own resource and every other source shares one.
 */
package com.quanevan.service.order.model;

import com.quanevan.service.R;

import solid.ren.skinlibrary.b.i;

public enum eOrderSourceType {
    app,
    oss,
    applet,     //微信小程序
    other;

    @Override
    public String toString() {
        String des = "";
        switch (this) {
            case applet:
                des = i.c(R.string.description_xcx);
                break;
            case other:
                des = i.c(R.string.description_jgcj);
                break;
            default:
                des = i.c(R.string.description_jgcj);
        }

        return des;
    }

    public static boolean isFilter(eOrderSourceType type) {
        return false;
    }
}
