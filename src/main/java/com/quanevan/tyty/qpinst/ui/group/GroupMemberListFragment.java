/*
 * Lists the members of one class as plain text rows in a ListView, filled by a single
 * getGroupUsers request once the view is initialised. The members list and the adapter are rebuilt
 * together on every load. A row position therefore indexes members directly, and the tap handler
 * relies on that. Removing or moving a member reports the outcome in ActionUserFailListDialog,
 * then reloads the list.
 */
package com.quanevan.tyty.qpinst.ui.group;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.quanevan.common.UI.BaseSubview;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.common.ResponseChecker2;
import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.service.social.model.UserListResponse;
import com.quanevan.service.social.model.eGroupQueryType;
import com.quanevan.service.user.model.SUser;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.course.SelectClassHelper;
import com.quanevan.tyty.inst.ui.course.dialog.ActionUserFailListDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import solid.ren.skinlibrary.b.i;

/**
 * Members of one class, filtered by queryType (all, the students, or the teachers), loaded when
 * the list is first shown; tapping a member offers to remove him or change his class.
 */
public class GroupMemberListFragment extends BaseSubview {
    /**
     * Only one request is made, at offset 0, so at most 200 members are listed.
     */
    private static final int PAGE_SIZE = 200;

    private final SGroupInfo groupInfo;
    private final eGroupQueryType queryType;
    /**
     * Kept in the same order as the adapter's rows, so a tapped position maps straight to its
     * SUser.
     */
    private final List<SUser> members = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    public GroupMemberListFragment(BaseActivity activity, SGroupInfo groupInfo, eGroupQueryType queryType) {
        super(activity);
        this.groupInfo = groupInfo;
        this.queryType = queryType;
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        ListView listView = new ListView(getContext());
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        // members.get(position) is valid only while members and the adapter hold the same number
        // of items, which onLoaded keeps true.
        listView.setOnItemClickListener((parent, view, position, id) -> showActions(members.get(position)));
        return listView;
    }

    @Override
    protected void onInitView() {
        load();
    }

    /**
     * Returns the live list, which the next load clears and refills.
     */
    public List<SUser> getMembers() {
        return members;
    }

    private void load() {
        CourseService.instance.getGroupUsers(groupInfo.id, queryType, 0, PAGE_SIZE, this::onLoaded);
    }

    /**
     * A member's actions: remove him from the class, or move him to another of the user's classes;
     * either result shows in ActionUserFailListDialog.
     */
    private void showActions(SUser user) {
        // Item 0 removes the member and item 1 moves them to another class; the which checks below
        // depend on this order.
        String[] actions = {i.c(R.string.button_y_chu), i.c(R.string.description_exchange_class)};
        new AlertDialog.Builder(getContext()).setItems(actions, (d, which) -> {
            // Both actions work on a one-element id list, so the shared service calls that take
            // many users are used for a single member.
            List<String> userIds = Collections.singletonList(user.userId);
            if (which == 0) {
                CourseService.instance.deleteGroupUsers(groupInfo.id, userIds, (resp, e) -> {
                    if (ResponseChecker2.check(getContext(), resp, e, null, false, true)) {
                        new ActionUserFailListDialog(getActivity(), resp).show();
                        // Reloading after a successful removal drops the removed member from the
                        // rows.
                        load();
                    }
                });
            } else {
                // selectClass gets the current class. The chosen target's id becomes the
                // destination of exchangeGroup.
                new SelectClassHelper(getActivity()).selectClass(groupInfo, target -> CourseService.instance.exchangeGroup(groupInfo.id, target.id, userIds, (resp, e) -> {
                    if (ResponseChecker2.check(getContext(), resp, e, null, false, true)) {
                        // The dialog also gets the total number of users, the target class, the
                        // user by id and load as a callback, so it can refresh the list after its
                        // own actions.
                        new ActionUserFailListDialog(getActivity(), resp, userIds.size(), target, Collections.singletonMap(user.userId, user), this::load).show();
                        load();
                    }
                }));
            }
        }).show();
    }

    private void onLoaded(UserListResponse resp, Exception e) {
        // A reply that arrives before createView built the adapter, or a failed reply, changes
        // nothing, and the old rows stay.
        if (adapter == null || !ResponseChecker2.check(getContext(), resp, e, null, false, true)) {
            return;
        }
        // Both lists are cleared before refilling. A successful reply with null users leaves an
        // empty list rather than stale rows.
        members.clear();
        adapter.clear();
        if (resp.users != null) {
            members.addAll(resp.users);
            for (SUser user : resp.users) {
                adapter.add(user.getShowName());
            }
        }
    }
}
