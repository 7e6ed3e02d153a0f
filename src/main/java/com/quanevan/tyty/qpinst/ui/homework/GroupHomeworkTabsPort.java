/*
 * Holds a row of homework-list tabs for one group, or for the user's own tasks, with one
 * HomeworkListPort per tab title. Setting indicator mode must come before create, because
 * setupTabs reads the flag only once while building the tabs. create builds the tabs first and
 * then adds a listener that hides the soft keyboard on any tab click.
 */
package com.quanevan.tyty.qpinst.ui.homework;

import android.view.View;
import android.widget.TextView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.common.TabSubviewContainer;
import com.quanevan.tyty.qpinst.ui.mine.homework.HomeworkListPort;

public class GroupHomeworkTabsPort extends TabSubviewContainer {

    /**
     * Stays true in the group constructor; the boolean constructor sets it and leaves groupInfo
     * null.
     */
    private boolean showAllTasks = true;        //是否在线己方所有任务
    private SGroupInfo groupInfo;
    private boolean indicatorMode = false;

    public GroupHomeworkTabsPort(BaseActivity activity, SGroupInfo groupInfo) {
        super(activity);

        this.groupInfo = groupInfo;
    }

    public GroupHomeworkTabsPort withIndicatorMode(boolean value) {
        indicatorMode = value;
        return this;
    }

    public GroupHomeworkTabsPort(BaseActivity activity,boolean showAllTasks) {
        super(activity);

        this.showAllTasks = showAllTasks;
    }

    @Override
    public void create() {
        setupTabs();

        setOnTabClickListener((TabSubviewContainer.OnTabClickListener) (v, position) -> onTabClicked(v, position));
    }

    private void onTabClicked(View v, int position) {
        getActivity().hideSoftKeyboard();
    }

    private void setupTabs() {

        if (indicatorMode) {
            getTabBar().setIndicatorMode(true);
        } else {
            getTabBar().setSubTabPortStyle();
        }

        // 只为有标题的状态建立标签
        for (int i = 0; i < tabTitles.length; i++) {
            // Titles and statuses pair by index: i = 1 pairs description_wks with "publishing" and
            // i = 3 pairs description_yjs with "finished".
            addTab(tabTitles[i], new HomeworkListPort(getSubviewHost(), tabStatuses[i], showAllTasks, groupInfo));
            ((TextView) getTabBar().getTabAt(i)).setText(tabTitles[i]);
        }
        getTabBar().setPadding(com.zhy.autolayout.c.b_2.a(32), 0, com.zhy.autolayout.c.b_2.a(32), 0);
    }


    /**
     * Resolved in the field initializer when each instance is constructed, before either
     * constructor body runs.
     */
    private final String[] tabTitles = {solid.ren.skinlibrary.b.i.c(R.string.description_q_bu),
            solid.ren.skinlibrary.b.i.c(R.string.description_wks),
            solid.ren.skinlibrary.b.i.c(R.string.description_jxz),
            solid.ren.skinlibrary.b.i.c(R.string.description_yjs)};

    /**
     * Only the first four entries are used, matched by index to tabTitles.
     */
    private final String[] tabStatuses = {"", "publishing", "ongoing", "finished", "done", "expired"};
}
