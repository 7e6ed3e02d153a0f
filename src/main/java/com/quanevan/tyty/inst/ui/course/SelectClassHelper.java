/*
 * Shows a spinner, fetches the user's groups of type eGroupType.group from CourseService, and on a
 * usable answer opens a plain list dialog of their titles, leaving out the current class. groups
 * and titles are filled in step, so the index the dialog reports picks the matching SGroupInfo for
 * the listener.
 */
package com.quanevan.tyty.inst.ui.course;

import android.app.AlertDialog;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.common.ResponseChecker2;
import com.quanevan.service.social.model.GroupsResponse;
import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.service.social.model.eGroupType;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick another of his classes in place of the current one; the listener gets the
 * picked class (nothing is called when the list is dismissed).
 */
public class SelectClassHelper {

    public interface OnClassSelected {
        void onSelected(SGroupInfo groupInfo);
    }

    private final BaseActivity activity;

    public SelectClassHelper(BaseActivity activity) {
        this.activity = activity;
    }

    public void selectClass(SGroupInfo current, OnClassSelected listener) {
        activity.showLoading();
        CourseService.instance.getMyGroups(eGroupType.group, 0, 500, null, (resp, e) -> {
            // Loading is hidden before the check, so a failed request also clears the spinner;
            // when ResponseChecker2.check rejects the answer, no dialog opens.
            activity.hideLoading();
            if (!ResponseChecker2.check(activity, (GroupsResponse) resp, e, null, false, true)) {
                return;
            }
            List<SGroupInfo> groups = new ArrayList<>();
            List<String> titles = new ArrayList<>();
            List<SGroupInfo> all = ((GroupsResponse) resp).groups;
            if (all != null) {
                for (SGroupInfo group : all) {
                    // Classes are matched by id; with no current class, every group is listed.
                    if (current == null || !group.id.equals(current.id)) {
                        groups.add(group);
                        titles.add(group.title);
                    }
                }
            }
            new AlertDialog.Builder(activity)
                    .setItems(titles.toArray(new String[0]), (d, which) -> listener.onSelected(groups.get(which)))
                    .show();
        });
    }
}
