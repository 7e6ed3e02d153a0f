package com.quanevan.tyty.qpinst.activity.main;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.quanevan.tyty.common.ui.webview.main.MainHost;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.activity.main.ClassroomNavigator;
import com.quanevan.tyty.inst.activity.main.MainActivity;

/**
 * Portrait home screen: the main menus of the session in a portrait window. Menu taps pick the
 * portrait screens (MainItemDispatcher reads the screen mode). A bottom tab row switches between
 * the menus and today's schedule (TodayScheduleFragment, a MainSubview hosted by this screen).
 */
public class MainPortActivity extends MainActivity implements MainHost, ClassroomNavigator {

    public static final int TAB_MENUS = 0;
    public static final int TAB_TODAY = 1;

    protected FrameLayout pageContainer;
    protected LinearLayout tabBar;
    protected ScrollView menuPage;
    protected TodayScheduleFragment todayPage;
    private int currentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initContentView() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        pageContainer = new FrameLayout(this);
        root.addView(pageContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        tabBar = new LinearLayout(this);
        root.addView(tabBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        contentRoot.addView(root, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        menuPage = new ScrollView(this);
        menuGrid = new GridLayout(this);
        menuGrid.setColumnCount(3);
        menuPage.addView(menuGrid);
        todayPage = new TodayScheduleFragment(this, this);

        addTab(getString(R.string.main_tab_menus), TAB_MENUS);
        addTab(getString(R.string.main_tab_today), TAB_TODAY);
        setMainPageCallback(this);
        setMainPageHost(this);
        selectTab(TAB_MENUS);
    }

    private void addTab(String title, final int index) {
        Button tab = new Button(this);
        tab.setText(title);
        tab.setOnClickListener(v -> selectTab(index));
        tabBar.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    /** Shows the page of the tab; the today page is created and attached on first selection. */
    public void selectTab(int index) {
        if (index == currentTab) {
            return;
        }
        currentTab = index;
        if (index == TAB_TODAY) {
            pageContainer.removeView(menuPage);
            todayPage.attachTo(pageContainer);
            todayPage.setShown(true);
            todayPage.onShowChanged(true);
        } else {
            todayPage.detach();
            pageContainer.removeView(menuPage);
            pageContainer.addView(menuPage);
        }
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            tabBar.getChildAt(i).setSelected(i == index);
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public TodayScheduleFragment getTodayPage() {
        return todayPage;
    }

    // No invite or classroom evaluation screen is in the app yet: say so, as the menu dispatch does.
    @Override
    public void openInvite(String title) {
        Toast.makeText(this, getString(R.string.main_item_not_available), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void openClassroomEvaluation(String lectureType, String lectureId, String courseTitle, String assistantName, String groupName, String sourceCourseId) {
        Toast.makeText(this, getString(R.string.main_item_not_available), Toast.LENGTH_SHORT).show();
    }
}
