/*
 * Called by SelectUserActivity.sendSelected with the picker itself and a non-empty list of ticked
 * users.
 */
package com.quanevan.tyty.inst.ui.select.user;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.user.model.SUser;

import java.util.List;

/**
 * What the user picker does with the users picked (made from the intent's listener creator).
 */
public interface SelectUserListener {
    void onUsersSelected(BaseActivity activity, List<SUser> users);
}
