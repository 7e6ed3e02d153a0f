/*
 * Portrait name for HomeworkCardSubview: it passes the activity and group id to the base and keeps
 * the group name in a public field.
 */
package com.quanevan.tyty.qpinst.ui.homework;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.inst.ui.homework.HomeworkCardSubview;

/** Portrait name of HomeworkCardSubview (same tab); the group name is its title. */
public class HomeworkLibrarySubview extends HomeworkCardSubview {

    public final String groupName;

    public HomeworkLibrarySubview(BaseActivity activity, String groupId, String groupName, Object tag) {
        super(activity, groupId);
        this.groupName = groupName;
    }
}
