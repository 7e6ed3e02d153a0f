/*
 * Fixes the shared prize shelf subview to one shelf state by passing true as its flag; all loading
 * and display come from PrizeShelfSubview.
 */
package com.quanevan.tyty.qpinst.ui.prize.admin;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.inst.ui.prize.PrizeShelfSubview;

/**
 * Prizes on the shelf (students can exchange them).
 */
public class ExchangeableSubviewPort extends PrizeShelfSubview {
    public ExchangeableSubviewPort(BaseActivity activity) {
        super(activity, true);
    }
}
