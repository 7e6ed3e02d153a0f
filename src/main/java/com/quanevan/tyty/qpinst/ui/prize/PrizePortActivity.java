/*
 * Hosts the prize center screen as a bar of tabs, each tied to a subview, and the current user's
 * role decides which tab set is built. onCreate checks ActivityGuard, installs the tab-bar layout,
 * registers the refresh events and the more button, then runs exactly one setup method. That
 * method builds the titles, creates the tabs through setupTabs, and pairs each tab's view with a
 * subview by looking up the title's index. Each setup also installs its own selection listener,
 * which toggles the more button, the background color and the side padding. The exchangeable and
 * unexchangeable subviews are kept in fields so that event refreshes and onDestroy can reach them.
 */
package com.quanevan.tyty.qpinst.ui.prize;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.quanevan.common.UI.BaseSubview;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.message.model.eDotType;
import com.quanevan.service.social.model.eOrdersType;
import com.quanevan.tyty.common.app.AppGlobals;
import com.quanevan.tyty.common.app.PermissionCheck;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.IndicatorTabLayout;
import com.quanevan.tyty.common.model.event.EventIds;
import com.quanevan.tyty.commonqp.ui.base.SubviewSplitActivityPort;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.activity.cache.ActivityGuard;
import com.quanevan.tyty.inst.ui.prize.admin.AdminPointsSubview;
import com.quanevan.tyty.inst.ui.prize.student.StudentDisguiseSubview;
import com.quanevan.tyty.inst.ui.prize.student.StudentExchangeSubview;
import com.quanevan.tyty.inst.ui.prize.student.StudentPointsRecordSubview;
import com.quanevan.tyty.inst.ui.prize.teacher.TeacherOrdersSubview;
import com.quanevan.tyty.inst.ui.prize.teacher.TeacherPointsSubview;
import com.quanevan.tyty.inst.ui.prize.view.HelpActivity;
import com.quanevan.tyty.qpinst.ui.prize.admin.ExchangeableSubviewPort;
import com.quanevan.tyty.qpinst.ui.prize.admin.UnExchangeableSubviewPort;
import com.quanevan.tyty.qpinst.ui.prize.teacher.TeacherRewardRecordSubview;

import java.util.ArrayList;
import java.util.List;

import solid.ren.skinlibrary.b.i;

/**
 * 奖品中心
 */
public class PrizePortActivity extends SubviewSplitActivityPort {
    /**
     * 更多按钮
     */
    private ImageView moreButton;

    /**
     * Kept as a field so refresh events and onDestroy can reach it; it stays null for student tabs
     * and for sale tabs with prize exchange off.
     */
    private ExchangeableSubviewPort exchangeableView;

    /**
     * Same lifecycle as exchangeableView, and null in the same cases.
     */
    private UnExchangeableSubviewPort unexchangeableView;

    /**
     * Set only by setupLuckyTabs.
     */
    private AdminPointsSubview luckyPrizeView;
    /**
     * Assigned in setupTabs, which every setup method calls before any getTabAt lookup.
     */
    private IndicatorTabLayout tabLayout;

    /**
     * Starts the screen with no extras, because onCreate reads the role and settings from globals.
     */
    public static void start(BaseActivity activity) {
        Intent intent = new Intent(activity, PrizePortActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the guard rejects, the activity finishes before any layout, event or subview setup,
        // so onDestroy later finds both subview fields null.
        if (!ActivityGuard.check(this)) {
            finish();
            return;
        }

        // Must run before setupTabs, which looks up R.id.tab_layout inside this top layout.
        setTopLayout(R.layout.include_top_tablayout);

        //注册刷新事件回调
        registerRefreshCallbacks();

        //设置更多按钮
        moreButton = addTitleRightIcon(R.drawable.icon_more_vertical_portrait);

        //根据角色设置界面
        if (AppGlobals.role.isSale()) {
            //普通销售
            setupSaleTabs();
        } else if (AppConfig.isInstAdmin()) {
            // The role checks run in order (sale, then institution admin, then teacher, else
            // student), so a user who matches several gets the earliest branch.
            setupLuckyTabs();
        } else if (AppConfig.isTeacher()) {
            setupMineTabs();
        } else {
            //普通用户
            setupStudentTabs();
        }
        //默认显示0页
        showSubview(0);
    }

    @Override
    protected void initTitle() {
        // Chooses between two title string resources according to the user's common-points-title
        // flag.
        String strTitle = i.c(AppGlobals.userInfo.usesCommonPointsTitle() ? R.string.title_main_common_jfdj : R.string.title_jfsc);

        // With help enabled, the title gets a help button; otherwise the base title setup runs
        // first and only its text is replaced.
        if (AppConfig.isHelpEnabled()) {
            setTitleWithButton(strTitle, R.drawable.ls_icon_userhelp_portrait, this::onHelpClicked);
        } else {
            super.initTitle();
            setTitleText(strTitle);
        }
    }

    private void onHelpClicked(View view) {
        // Plays the click sound before the help screen opens.
        AppGlobals.soundEffects.playClick();
        HelpActivity.start(getActivity());
    }

    private void registerRefreshCallbacks() {
        // Registration happens before the setup methods assign the subview fields, which works
        // because the lambdas read the fields only when an event arrives.
        registerEvent(EventIds.PRIZE_EXCHANGEABLE_CHANGED, (event, data) -> refreshExchangeableView(event, data));
        registerEvent(EventIds.PRIZE_UNEXCHANGEABLE_CHANGED, (event, data) -> refreshUnexchangeableView(event, data));
    }

    private void refreshExchangeableView(int event, Object data) {
        // The field is null when the current role's tabs have no such subview, and then the event
        // is ignored.
        if (exchangeableView != null) {
            exchangeableView.refresh();
        }
    }

    private void refreshUnexchangeableView(int event, Object data) {
        if (unexchangeableView != null) {
            unexchangeableView.refresh();
        }
    }

    /**
     * 设置普通销售普通的tabs
     */
    private void setupSaleTabs() {
        // Titles set the tab order: six tabs with prize exchange on, or four without the two prize
        // lists and the TeacherRewardRecordSubview tab.
        ArrayList<String> titles = new ArrayList<>();

        if (AppConfig.isPrizeExchangeEnabled()) {
            titles.add(i.c(R.string.button_sjjp));
            titles.add(i.c(R.string.button_wsjjp));
        }

        titles.add(i.c(R.string.button_xyjf));

        if (AppConfig.isPrizeExchangeEnabled()) {
            titles.add(i.c(R.string.button_djjl));
        }

        titles.add(i.c(R.string.button_dhjp));

        titles.add(i.c(R.string.button_jfjl));

        setupTabs(titles);

        if (AppConfig.isPrizeExchangeEnabled()) {
            exchangeableView = new ExchangeableSubviewPort(this);
            // Each subview finds its tab by the title's index, so the pairing stays correct
            // whichever optional tabs exist (with exchange off, the xyjf tab is at index 0).
            // Titles must be distinct and present, because index -1 makes getTabAt return null and
            // .view then fails.
            addSubview(tabLayout.getTabAt(titles.indexOf(i.c(R.string.button_sjjp))).view, exchangeableView);
            unexchangeableView = new UnExchangeableSubviewPort(this);
            addSubview(tabLayout.getTabAt(titles.indexOf(i.c(R.string.button_wsjjp))).view, unexchangeableView);
        }

        // Sale and admin tabs pass eOrdersType.Inst, while the teacher tabs pass Mine.
        addSubview(tabLayout.getTabAt(titles.indexOf(i.c(R.string.button_xyjf))).view, new TeacherOrdersSubview(this, eOrdersType.Inst));

        if (AppConfig.isPrizeExchangeEnabled()) {
            addSubview(tabLayout.getTabAt(titles.indexOf(i.c(R.string.button_djjl))).view, new TeacherRewardRecordSubview(this));
        }

        addSubview(tabLayout.getTabAt(titles.indexOf(i.c(R.string.button_dhjp))).view, new StudentExchangeSubview(this));

        addSubview(tabLayout.getTabAt(titles.indexOf(i.c(R.string.button_jfjl))).view, new StudentPointsRecordSubview(this));

        // The listener replaces any earlier one and runs on every tab switch to restyle the screen
        // for the newly selected subview.
        getSubviewContainer().setOnSubviewSelectedListener((event, data) -> onSaleTabSelected(event, data));
    }

    private void onSaleTabSelected(String event, BaseSubview data) {
        updateMoreButton(data);

        // The order and record subviews get the tinted background, and every other subview gets
        // white.
        if (data instanceof TeacherOrdersSubview || data instanceof TeacherRewardRecordSubview
                || data instanceof StudentExchangeSubview || data instanceof StudentPointsRecordSubview) {
            setContentBackground(R.color.ls_new_color_bg);
        } else {
            setContentBackground(R.color.ls_color_white);
        }

        if (data instanceof ExchangeableSubviewPort || data instanceof UnExchangeableSubviewPort) {
            // Padding is set on every selection, so each tab gets 22 on both sides or 0 regardless
            // of which tab was shown before.
            getSubviewContainer().setContentPadding(22, 0, 22, 0);
        } else {
            getSubviewContainer().setContentPadding(0, 0, 0, 0);
        }
    }

    private void updateMoreButton(BaseSubview subview) {
        // The more button appears only on the two prize-list subviews with exchange enabled. Its
        // click listener is rebound on each selection, so it always targets the subview that is
        // selected now.
        if (AppConfig.isPrizeExchangeEnabled() && (subview instanceof ExchangeableSubviewPort || subview instanceof UnExchangeableSubviewPort)) {
            moreButton.setVisibility(View.VISIBLE);
            moreButton.setOnClickListener(view -> onMoreClicked(subview, view));
        } else {
            moreButton.setVisibility(View.GONE);
        }
    }

    /**
     * 更多按钮响应
     */
    private void onMoreClicked(BaseSubview subview, View view) {
        // When the permission check fails, the method stops without showing any menu.
        if (!PermissionCheck.canManagePrizes(getActivity())) {
            return;
        }

        // Anything that is not an ExchangeableSubviewPort is cast to UnExchangeableSubviewPort,
        // which holds because updateMoreButton attaches this handler only for those two types.
        if (subview instanceof ExchangeableSubviewPort) {
            ((ExchangeableSubviewPort) subview).showMoreMenu(view);
        } else {
            ((UnExchangeableSubviewPort) subview).showMoreMenu(view);
        }
    }

    private void setupLuckyTabs() {
        // The admin set has five fixed titles, so both prize-list subviews are always created
        // here.
        ArrayList<String> titles = new ArrayList<>();
        titles.add(i.c(R.string.button_sjjp));
        titles.add(i.c(R.string.button_wsjjp));
        titles.add(i.c(R.string.button_xyjf));
        titles.add(i.c(R.string.button_lsysjf));
        titles.add(i.c(R.string.button_djjl));
        setupTabs(titles);


        exchangeableView = new ExchangeableSubviewPort(this);
        addSubview(tabLayout.getTabAt(titles.indexOf(i.c(R.string.button_sjjp))).view, exchangeableView);

        unexchangeableView = new UnExchangeableSubviewPort(this);
        addSubview(tabLayout.getTabAt(titles.indexOf(i.c(R.string.button_wsjjp))).view, unexchangeableView);

        addSubview(tabLayout.getTabAt(titles.indexOf(i.c(R.string.button_xyjf))).view, new TeacherOrdersSubview(this, eOrdersType.Inst));

        // Passes null as the second argument and keeps the subview in luckyPrizeView.
        luckyPrizeView = new AdminPointsSubview(this, null);
        addSubview(tabLayout.getTabAt(titles.indexOf(i.c(R.string.button_lsysjf))).view, luckyPrizeView);

        // The index is kept so the same tab's text view can be reached for the red-dot binding.
        int redemptionRecordIndex = titles.indexOf(i.c(R.string.button_djjl));
        addSubview(tabLayout.getTabAt(redemptionRecordIndex).view, new TeacherRewardRecordSubview(this));
        TextView recordTabText = tabLayout.getTabTextView(redemptionRecordIndex);
        // getTabTextView may return null, and then no red dot is bound.
        if (recordTabText != null) {
            AppGlobals.managers.messages.redDots.bind(eDotType.points_redemption, recordTabText);
        }

        getSubviewContainer().setOnSubviewSelectedListener((event, data) -> onLuckyTabSelected(event, data));
    }

    private void onLuckyTabSelected(String event, BaseSubview data) {
        updateMoreButton(data);

        // The admin points subview joins the order and record subviews on the tinted background.
        if (data instanceof TeacherOrdersSubview || data instanceof AdminPointsSubview || data instanceof TeacherRewardRecordSubview) {
            setContentBackground(R.color.ls_new_color_bg);
        } else {
            setContentBackground(R.color.ls_color_white);
        }

        if (data instanceof ExchangeableSubviewPort || data instanceof UnExchangeableSubviewPort) {
            getSubviewContainer().setContentPadding(22, 0, 22, 0);
        } else {
            getSubviewContainer().setContentPadding(0, 0, 0, 0);
        }
    }

    private void setupMineTabs() {
        // Builds the same five-tab shape as the admin set, but shows the teacher's own orders
        // (Mine) and a TeacherPointsSubview.
        ArrayList<String> titles = new ArrayList<>();
        titles.add(i.c(R.string.button_sjjp));
        titles.add(i.c(R.string.button_wsjjp));
        titles.add(i.c(R.string.button_xyjf));
        titles.add(i.c(R.string.button_ysjf));
        titles.add(i.c(R.string.button_djjl));
        setupTabs(titles);


        exchangeableView = new ExchangeableSubviewPort(this);
        addSubview(tabLayout.getTabAt(titles.indexOf(i.c(R.string.button_sjjp))).view, exchangeableView);

        unexchangeableView = new UnExchangeableSubviewPort(this);
        addSubview(tabLayout.getTabAt(titles.indexOf(i.c(R.string.button_wsjjp))).view, unexchangeableView);

        addSubview(tabLayout.getTabAt(titles.indexOf(i.c(R.string.button_xyjf))).view, new TeacherOrdersSubview(this, eOrdersType.Mine));

        // Scoped to the signed-in user's id, with the false flag passed as is.
        addSubview(tabLayout.getTabAt(titles.indexOf(i.c(R.string.button_ysjf))).view,
                new TeacherPointsSubview(this, AppGlobals.userInfo.user.userId, false));

        int redemptionRecordIndex = titles.indexOf(i.c(R.string.button_djjl));
        addSubview(tabLayout.getTabAt(redemptionRecordIndex).view, new TeacherRewardRecordSubview(this));
        TextView recordTabText = tabLayout.getTabTextView(redemptionRecordIndex);
        if (recordTabText != null) {
            AppGlobals.managers.messages.redDots.bind(eDotType.points_redemption, recordTabText);
        }

        getSubviewContainer().setOnSubviewSelectedListener((event, data) -> onMineTabSelected(event, data));
    }

    private void onMineTabSelected(String event, BaseSubview data) {
        updateMoreButton(data);

        if (data instanceof TeacherOrdersSubview || data instanceof TeacherPointsSubview || data instanceof TeacherRewardRecordSubview) {
            setContentBackground(R.color.ls_new_color_bg);
        } else {
            setContentBackground(R.color.ls_color_white);
        }

        if (data instanceof ExchangeableSubviewPort || data instanceof UnExchangeableSubviewPort) {
            getSubviewContainer().setContentPadding(22, 0, 22, 0);
        } else {
            getSubviewContainer().setContentPadding(0, 0, 0, 0);
        }
    }

    private void setupStudentTabs() {
        // Builds two or three tabs, depending on whether disguise is hidden.
        ArrayList<String> titles = new ArrayList<>();

        titles.add(i.c(R.string.button_dhjp));

        if (!AppGlobals.isDisguiseHidden()) {
            titles.add(i.c(R.string.button_display_disguise));
        }

        titles.add(i.c(R.string.button_jfjl));

        setupTabs(titles);
        // Overrides the MODE_AUTO set inside setupTabs, so this call must come after it.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        addSubview(tabLayout.getTabAt(titles.indexOf(i.c(R.string.button_dhjp))).view, new StudentExchangeSubview(getActivity()));

        if (!AppGlobals.isDisguiseHidden()) {
            // Uses the same check as the title list, so tabs and subviews stay paired.
            addSubview(tabLayout.getTabAt(titles.indexOf(i.c(R.string.button_display_disguise))).view, new StudentDisguiseSubview(getActivity()));
        }

        int pointsRecordIndex = titles.indexOf(i.c(R.string.button_jfjl));
        addSubview(tabLayout.getTabAt(pointsRecordIndex).view, new StudentPointsRecordSubview(this));
        TextView recordTabText = tabLayout.getTabTextView(pointsRecordIndex);
        if (recordTabText != null) {
            // Binds the same points_redemption red dot as the teacher and admin record tabs.
            AppGlobals.managers.messages.redDots.bind(eDotType.points_redemption, recordTabText);
        }

        getSubviewContainer().setOnSubviewSelectedListener((event, data) -> onStudentTabSelected(event, data));
    }

    private void onStudentTabSelected(String event, BaseSubview data) {
        // Students have no prize-list subviews, so updateMoreButton always hides the button here
        // and the padding is always zero.
        updateMoreButton(data);

        if (data instanceof StudentExchangeSubview || data instanceof StudentPointsRecordSubview) {
            setContentBackground(R.color.ls_new_color_bg);
        } else {
            setContentBackground(R.color.ls_color_white);
        }

        getSubviewContainer().setContentPadding(0, 0, 0, 0);
    }

    /**
     * 初始化标签栏
     */
    private void setupTabs(List<String> titles) {
        // Found inside the top layout that onCreate installed.
        tabLayout = (IndicatorTabLayout) findView(R.id.tab_layout);

        for (String title : titles) {
            // Tabs are added in list order, so a title's index in the list equals its tab
            // position.
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        tabLayout.setTabMode(TabLayout.MODE_AUTO);
        // Every setup adds its subviews in title order, so the first tab selected here matches
        // subview 0, which onCreate shows.
        tabLayout.selectTab(tabLayout.getTabAt(0));
    }

    @Override
    protected void onDestroy() {
        // Only the two prize-list subviews are destroyed here, and they are nulled so that later
        // refresh events skip them.
        if (exchangeableView != null) {
            exchangeableView.destroy();
            exchangeableView = null;
        }
        if (unexchangeableView != null) {
            unexchangeableView.destroy();
            unexchangeableView = null;
        }
        // Called last, after the subviews are released.
        super.onDestroy();
    }
}
