/*
 * Lists the validity lengths offered for a member, each tied to a string resource that names it.
 */
package com.quanevan.tyty.common.model;

import com.quanevan.tyty.common.R;

import solid.ren.skinlibrary.b.i;

/**
 * Length of a member's validity: a fixed span, a custom end date, or no limit.
 */
public enum eValidityType {
    custom(R.string.description_zdy),
    oneWeek(R.string.description_groups_validity_week),
    oneMonth(R.string.description_groups_validity_month),
    threeMonth(R.string.description_groups_validity_three_months),
    halfYear(R.string.description_groups_validity_half_year),
    oneYear(R.string.description_groups_validity_year),
    noLimit(R.string.description_groups_validity_no_limit);

    /**
     * String resource id of the name, fixed per constant.
     */
    private final int nameRes;

    eValidityType(int nameRes) {
        this.nameRes = nameRes;
    }

    /**
     * The display name in the current language.
     */
    public String getName() {
        // The text is looked up from the resource id on each call rather than kept.
        return i.c(nameRes);
    }
}
