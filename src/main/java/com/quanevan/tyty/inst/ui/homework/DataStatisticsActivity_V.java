/*
 * Shows the statistics screen for one assignment item, which start passes in as a serializable
 * extra. onCreate builds the header title, appending the formatted request date for serial
 * workcells. It then creates a two-tab bar and hides it, and binds a member-stats fragment and a
 * task-stats fragment to the two tab views as subviews. setupTabs must run before the addSubview
 * calls because they read the tab views from tabLayout.
 */
package com.quanevan.tyty.inst.ui.homework;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quanevan.service.social.model.eWorkcellType;
import com.quanevan.tyty.common.customView.IndicatorTabLayout;
import com.quanevan.tyty.common.tools.DateUtils;
import com.quanevan.tyty.commonqp.ui.base.SubviewSplitActivityPort;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.group.homework.DataItem;
import com.quanevan.tyty.qpinst.ui.group.homework.MemberStatsFragment;

public class DataStatisticsActivity_V extends SubviewSplitActivityPort {
    private IndicatorTabLayout tabLayout;

    public static void start(Context context, DataItem dataItem) {
        Intent intent = new Intent(context, DataStatisticsActivity_V.class);
        intent.putExtra("assignment_data", dataItem);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An Intent without this extra leaves dataItem null, and the workcellType check below then
        // throws.
        DataItem dataItem = (DataItem) getIntent().getSerializableExtra("assignment_data");
        String[] titles = new String[]{solid.ren.skinlibrary.b.i.c(R.string.title_member_data), solid.ren.skinlibrary.b.i.c(R.string.title_task_data)};
        setTopLayout(R.layout.include_top_tablayout);
        String title = solid.ren.skinlibrary.b.i.c(R.string.title_sjtj);
        // Only serial workcells get the date, written in full-width parentheses after the base
        // title.
        if (dataItem.workcellType == eWorkcellType.serial) {
            title = solid.ren.skinlibrary.b.i.c(R.string.title_sjtj) + "（" + DateUtils.INSTANCE.formatDate(dataItem.requestDate, "-", true, true) + "）";
        }
        setHeaderTitle(title);
        setupTabs(titles);
        // The member fragment gets the same title, date included, so its own header matches this
        // one.
        addSubview(tabLayout.getTabAt(0).view, new MemberStatsFragment(getBaseActivity(), dataItem, title));
        addSubview(tabLayout.getTabAt(1).view, new TaskStatsFragment(getBaseActivity(), dataItem));
        getSubviewContainer().setMargins(0, 0, 0, 0);
        setBackgroundColorRes(R.color.ls_new_color_bg);
        setLayoutType(1);
        // The tab bar is hidden, so nothing would select a tab: open the member tab.
        selectTab(0);

        StatisticsPage.onCreated();
    }

    private void setupTabs(String[] titles) {
        tabLayout = (IndicatorTabLayout) findView(R.id.tab_layout);

        for (String title : titles) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }

        // This selects the first tab inside the tab layout itself, which is separate from the
        // activity's selectTab call in onCreate.
        tabLayout.selectTab(tabLayout.getTabAt(0));
        tabLayout.setVisibility(View.GONE);
    }

}
