/*
 * Sets up the inherited RankPresenter as a task ranking over one day. Without a group it ranks the
 * institution's whole crowd; with a group it ranks only that group. A tap on a ranked member opens
 * AllTasksActivity for that member, and every start reloads the ranking.
 */
package com.quanevan.tyty.inst.ui.homework;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.model.eCrowdScope;
import com.quanevan.service.social.model.eRankType;
import com.quanevan.service.social.model.eTimeScope;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.group.rank.RankPresenter;

/**
 * Completion tab: today's members ranked by the tasks they completed, in the class when a group is
 * given, else across all. A member's row opens that member's tasks by day.
 */
public class TaskCompletionSubview extends RankPresenter {

    public TaskCompletionSubview(BaseActivity activity, String groupId) {
        super(activity, groupId == null ? eFrom.eInst : eFrom.eClass, R.layout.rank_fragment, groupId,
                groupId == null ? eCrowdScope.all : eCrowdScope.group, eRankType.task);
        // Assigned after the base constructor has run, so loadData queries a one-day window.
        timeScope = eTimeScope.day;
    }

    @Override
    public void initView() {
        super.initView();
        listView.getRefreshableView().setOnItemClickListener((parent, view, position, id) -> {
            // Positions past the end of stats and stats without a user are skipped, so such taps
            // do nothing.
            if (position < stats.size() && stats.get(position).user != null) {
                AllTasksActivity.start(getActivity(), stats.get(position).user);
            }
        });
    }

    @Override
    protected void onStartView() {
        loadData();
    }
}
