/*
 * Portrait name for AssignTaskSubview: it passes the activity and group id straight through and
 * adds nothing.
 */
package com.quanevan.tyty.qpinst.ui.homework;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.inst.ui.homework.AssignTaskSubview;

/** Portrait name of AssignTaskSubview (same tab). */
public class AssignHomeworkSubview extends AssignTaskSubview {

    public AssignHomeworkSubview(BaseActivity activity, String groupId) {
        super(activity, groupId);
    }
}
