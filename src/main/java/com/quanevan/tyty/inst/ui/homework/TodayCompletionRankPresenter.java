/*
 * Ranks members by tasks completed within the day scope, reloading through loadData each time the
 * view starts rather than once.
 */
package com.quanevan.tyty.inst.ui.homework;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.model.eTimeScope;
import com.quanevan.tyty.inst.ui.group.rank.RankPresenter;

/**
 * Members ranked by the tasks they completed today; loads each time it is shown.
 */
public class TodayCompletionRankPresenter extends RankPresenter {

    public TodayCompletionRankPresenter(BaseActivity activity, eFrom from) {
        super(activity, from);
        // This is set after super, so it replaces whatever scope RankPresenter's constructor left.
        timeScope = eTimeScope.day;
    }

    @Override
    protected void onStartView() {
        loadData();
    }
}
