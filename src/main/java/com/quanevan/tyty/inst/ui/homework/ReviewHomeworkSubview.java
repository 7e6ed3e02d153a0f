/*
 * Adds nothing to TaskCommentsSubview; the same group id and comment tab run under a second name.
 */
package com.quanevan.tyty.inst.ui.homework;

import com.quanevan.common.UI.activity.BaseActivity;

/** Portrait name of TaskCommentsSubview (same tab). */
public class ReviewHomeworkSubview extends TaskCommentsSubview {

    public ReviewHomeworkSubview(BaseActivity activity, String groupId) {
        super(activity, groupId);
    }
}
