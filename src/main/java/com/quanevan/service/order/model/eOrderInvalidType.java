/*
 * Reasons for marking an order invalid, mapped both ways to localized display text through i.c on
 * three string resources.
 */
package com.quanevan.service.order.model;

import android.text.TextUtils;

import com.quanevan.service.R;

import solid.ren.skinlibrary.b.i;

public enum eOrderInvalidType {
    repeat, wrongInfo, other;

    /**
     * Compares the text against the same three lookups toString uses, in order. Null or empty
     * text, or text matching none, returns null, so callers must handle a null result.
     */
    public static eOrderInvalidType toEnum(String type) {
        if (!TextUtils.isEmpty(type)) {
            if (type.equals(i.c(R.string.message_alt_description_order_repeat)))
                return repeat;
            else if (type.equals(i.c(R.string.message_alt_description_order_wrong)))
                return wrongInfo;
            else if (type.equals(i.c(R.string.description_qt)))
                return other;
        }
        return null;
    }

    @Override
    public String toString() {
        switch (this) {
            case repeat:
                return i.c(R.string.message_alt_description_order_repeat);
            case wrongInfo:
                return i.c(R.string.message_alt_description_order_wrong);
            case other:
                return i.c(R.string.description_qt);
            default:
                return "";
        }
    }
}
