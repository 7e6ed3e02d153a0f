/*
 * Callback through which the class picker hands over its chosen classes, together with the picker
 * activity that it may finish.
 */
package com.quanevan.tyty.inst.ui.select.group;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.model.SGroupInfo;

import java.util.List;

/**
 * What the class picker does with the classes the user picked (made in the picker from the
 * iActivityListenerCreator of its intent).
 */
public interface SelectGroupListener {
    void onGroupsSelected(BaseActivity activity, List<SGroupInfo> groups);
}
