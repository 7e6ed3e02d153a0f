/*
 * Same shelf subview as its exchangeable sibling, fixed to the other state by passing false; it
 * adds nothing else.
 */
package com.quanevan.tyty.qpinst.ui.prize.admin;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.inst.ui.prize.PrizeShelfSubview;

/**
 * Prizes off the shelf.
 */
public class UnExchangeableSubviewPort extends PrizeShelfSubview {
    public UnExchangeableSubviewPort(BaseActivity activity) {
        super(activity, false);
    }
}
