/*
 * Shows course progress in tabs, one CourseProgressFragment per lecture type: offline, one-to-one
 * live (left out when AppConfig.isOneToOneHidden()), one-to-many live and public. The constructor
 * fixes the list of titles. onCreate builds one tab per title, records each type's tab position by
 * looking its title up in that list, and attaches each fragment to the view of its tab. When a tab
 * is selected, its position is mapped back to a fragment, which is refreshed before its page is
 * selected.
 */
package com.quanevan.tyty.qpinst.ui.course;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.material.tabs.TabLayout;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.model.course.eLectureType;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.IndicatorTabLayout;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.common.header.HeaderTopMenuActivity_V;
import com.quanevan.tyty.qpinst.ui.course.progress.CourseProgressFragment;

import java.util.Arrays;
import java.util.List;

import solid.ren.skinlibrary.b.i;

public class InstCourseProgressActivity extends HeaderTopMenuActivity_V {

    /**
     * Tab titles in display order. A title's position in this list is its tab position, and both
     * getTabView and the index fields look titles up here.
     */
    private List<String> tabTitles;
    private IndicatorTabLayout tabLayout;
    private CourseProgressFragment offlineProgress, oneToOneProgress, oneToManyProgress, publicProgress;
    private CourseProgressFragment currentProgress;

    /**
     * Tab position for each lecture type. oneToOneTabIndex is -1 when the one-to-one tab is
     * hidden, and tab positions are never negative, so that branch of the selection listener never
     * matches.
     */
    private int offlineTabIndex, oneToOneTabIndex, oneToManyTabIndex, publicTabIndex;

    public InstCourseProgressActivity() {
        super();
        // When hidden, the one-to-one title is left out of the list entirely. The list then has
        // three titles, and the titles after it move down one position: one-to-many is at 1 and
        // public at 2.
        if (AppConfig.isOneToOneHidden()) {
            tabTitles = Arrays.asList(i.c(R.string.title_xxk),
                    i.c(R.string.title_online_one_to_many),
                    i.c(R.string.title_zbk));
        } else {
            tabTitles = Arrays.asList(i.c(R.string.title_xxk),
                    i.c(R.string.title_online_one_to_one),
                    i.c(R.string.title_online_one_to_many),
                    i.c(R.string.title_zbk));
        }
    }


    public static void start(BaseActivity activity) {
        activity.startActivity(new Intent(activity, InstCourseProgressActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeaderTitle(i.c(R.string.button_skjd));
        setTopMenuLayout(R.layout.include_top_tablayout);
        setupTabs(tabTitles);
        // tab positions used to pick the page that gets refreshed
        offlineTabIndex = tabTitles.indexOf(i.c(R.string.title_xxk));
        oneToOneTabIndex = tabTitles.indexOf(i.c(R.string.title_online_one_to_one));
        oneToManyTabIndex = tabTitles.indexOf(i.c(R.string.title_online_one_to_many));
        publicTabIndex = tabTitles.indexOf(i.c(R.string.title_zbk));

        // Each fragment is attached to the tab view found by its title. The one-to-one fragment is
        // created only when its title is in the list; otherwise oneToOneProgress stays null.
        addTabContent(getTabView(i.c(R.string.title_xxk)), offlineProgress = new CourseProgressFragment(getActivity(), eLectureType.offline));

        if (!AppConfig.isOneToOneHidden()) {
            addTabContent(getTabView(i.c(R.string.title_online_one_to_one)), oneToOneProgress = new CourseProgressFragment(getActivity(), eLectureType.one_to_one_live));
        }

        addTabContent(getTabView(i.c(R.string.title_online_one_to_many)), oneToManyProgress = new CourseProgressFragment(getActivity(), eLectureType.one_to_many_live));
        addTabContent(getTabView(i.c(R.string.title_zbk)), publicProgress = new CourseProgressFragment(getActivity(), eLectureType.public_course));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int index = tab.getPosition();
                if (index == offlineTabIndex) {
                    currentProgress = offlineProgress;
                } else if (index == oneToOneTabIndex) {
                    currentProgress = oneToOneProgress;
                } else if (index == oneToManyTabIndex) {
                    currentProgress = oneToManyProgress;
                } else if (index == publicTabIndex) {
                    currentProgress = publicProgress;
                }
                // If no index matches, currentProgress keeps the fragment it held before, and that
                // fragment is refreshed.
                currentProgress.refresh();
                InstCourseProgressActivity.this.selectPage(index);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // setupTabs selects tab 0 before the listener is registered, so the first page and its
        // fragment are set here instead. Position 0 always holds the offline title, because it
        // comes first in both lists.
        currentProgress = offlineProgress;

        selectPage(0);

        containerView.setBackgroundColor(i.a(R.color.ls_new_color_bg));
        containerView.setPadding(0, 0, 0, 0);
    }


    private void setupTabs(List<String> titles) {
        tabLayout = (IndicatorTabLayout) findView(R.id.tab_layout);
        for (String title : titles) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        tabLayout.selectTab(tabLayout.getTabAt(0));
    }

    /**
     * The title must be in tabTitles, or indexOf returns -1 and getTabAt gives no tab. For
     * example, with one-to-one hidden, the public title resolves to position 2.
     */
    private TabLayout.TabView getTabView(String title) {
        int index = tabTitles.indexOf(title);
        return tabLayout.getTabAt(index).view;
    }

    @Override
    public void onBackPressed() {
        // Posts event 42 with true to eventCenter before the normal back handling runs.
        AppConfig.DisplayConfig.eventCenter.post(42, true);
        super.onBackPressed();
    }
}
