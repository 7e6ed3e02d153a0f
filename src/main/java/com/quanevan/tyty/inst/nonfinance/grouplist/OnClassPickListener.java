package com.quanevan.tyty.inst.nonfinance.grouplist;

import com.quanevan.service.social.model.SGroupInfo;

/**
 * Hears the class the user tapped in a class list.
 */
public interface OnClassPickListener {
    void onPick(SGroupInfo group);
}
