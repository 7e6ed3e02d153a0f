/*
 * Callback that receives the single class chosen from a class list.
 */
package com.quanevan.tyty.inst.ui.select.group;

import com.quanevan.service.social.model.SGroupInfo;

/**
 * Hears the class chosen in a class list.
 */
public interface OnSelectGroupListener {
    void onSelectGroup(SGroupInfo group);
}
