/*
 * Builds the novelty home page in code and keeps references to its parts, so the activity can
 * refresh each part on its own. initViews must run first. It creates the header, banner and menu
 * grid, inserts the page as the first child of contentRoot, and wires the drawer only if the
 * activity's layout contains it. The activity pushes values in through the show and refresh
 * methods. The presenter itself loads the work table when the drawer opens. Header dots are kept
 * in dotViews so AppConfig.dots can bind them by type.
 */
package com.quanevan.tyty.inst.activity.main;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanevan.service.apppages.AppPagesRequest;
import com.quanevan.service.apppages.model.MainDataBean;
import com.quanevan.service.apppages.model.MainWorkTableResponse;
import com.quanevan.service.apppages.model.SubassemblyBean;
import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.message.model.eDotType;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.tools.MainDataHelper;
import com.quanevan.tyty.common.ui.webview.main.MainPageCallback;
import com.quanevan.tyty.common.ui.webview.main.MainPageHost;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.adapter.HorizontalSideslipAdapter;
import com.quanevan.tyty.qpinst.activity.main.adapter.BannerAdaptor;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import solid.ren.skinlibrary.base.a_2;

/**
 * View work of MainNoveltyActivity: a header row (user, achievement counts, study time, message
 * and notice dots with their counts), the banner of the template's top modules and the menu grid, put on top of the activity's layout, whose hidden drawer
 * panel (menu_draw_parent_view) it shows and hides. The header's "all apps" button toggles the
 * drawer; an opened drawer loads the work table (all app areas) and lists it, with a search over
 * the module names; a chosen module closes the drawer and starts its screen.
 */
public class MainNoveltyPresenter {

    /**
     * Column count of the menu grid that the activity's fillMenus fills.
     */
    private static final int MENU_COLUMNS = 4;

    private final Context context;
    private final ViewGroup contentRoot;
    private final MainActivity activity;
    private final MainPageHost host;
    private final MainPageCallback callback;

    /** Dot views of the header by dot type. */
    public final Map<eDotType, TextView> dotViews = new EnumMap<>(eDotType.class);

    private TextView userText;
    private TextView achievementText;
    private TextView studyText;
    private GridLayout menuGrid;
    private View drawerView;
    private final a_2 skinHelper = new a_2();
    private MainNoveltyDrawMenuSearchView drawerSearch;
    private RecyclerView workTableView;
    private RecyclerView bannerView;
    private final BannerAdaptor bannerAdaptor = new BannerAdaptor();

    public MainNoveltyPresenter(Context context, ViewGroup contentRoot, MainActivity activity, MainPageHost host, MainPageCallback callback) {
        this.context = context;
        this.contentRoot = contentRoot;
        this.activity = activity;
        this.host = host;
        this.callback = callback;
    }

    public void initViews() {
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.HORIZONTAL);
        // These three texts start empty. refreshAchievementView and refreshStudyTime hide them
        // while they are still empty, and showAchievement and showStudyDuration make them visible.
        userText = addText(header);
        achievementText = addText(header);
        studyText = addText(header);
        dotViews.put(eDotType.inst_moment, addText(header));
        dotViews.put(eDotType.inst_notice, addText(header));
        dotViews.put(eDotType.check_task, addText(header));
        // Every dot starts hidden; refreshTasks and onMessageChanged hand the task and moment dots
        // to AppConfig.dots.
        for (TextView dot : dotViews.values()) {
            // the dot shows its count (AppConfig.Dot) in white on the red placeholder dot
            dot.setBackgroundResource(R.drawable.main_menu_item_dot);
            dot.setTextColor(Color.WHITE);
            dot.setVisibility(View.GONE);
        }
        TextView allApps = addText(header);
        allApps.setText(R.string.title_qbyy);
        allApps.setOnClickListener(v -> onAllAppsClick());
        page.addView(header);
        bannerView = new RecyclerView(context);
        bannerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        bannerView.setAdapter(bannerAdaptor);
        bannerView.setVisibility(View.GONE);
        // The banner has a fixed height and stays hidden until refreshBanner finds top modules.
        page.addView(bannerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, com.zhy.autolayout.c.b_2.a(200)));

        ScrollView scroll = new ScrollView(context);
        menuGrid = new GridLayout(context);
        menuGrid.setColumnCount(MENU_COLUMNS);
        scroll.addView(menuGrid);
        // Height 0 with weight 1 gives the scrolling grid all the height left below the header and
        // the banner.
        page.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        // Index 0 puts the page beneath the activity's existing children, so the drawer from the
        // layout is drawn on top of it.
        contentRoot.addView(page, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The drawer is optional: without menu_draw_parent_view nothing is wired and drawerView
        // stays null, which the all-apps and back handling check.
        drawerView = contentRoot.findViewById(R.id.menu_draw_parent_view);
        if (drawerView != null) {
            initDrawer();
        }
    }

    private void initDrawer() {
        drawerSearch = new MainNoveltyDrawMenuSearchView(activity, skinHelper, this::onModuleSelected);
        drawerSearch.setSearchHint();
        // These views are looked up without null checks, so a layout that has the drawer must also
        // hold the work table, search result and search edit ids.
        workTableView = contentRoot.findViewById(R.id.menu_draw_work_table_view);
        workTableView.setLayoutManager(new LinearLayoutManager(context));
        final View results = contentRoot.findViewById(R.id.menu_draw_search_result_view);
        ((EditText) contentRoot.findViewById(R.id.menu_draw_search_edit)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The result panel shows only while the query is non-empty; clearing the field
                // hides it again.
                results.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    /** Toggles the drawer through the host; when it opened, loads the work table into it. */
    private void onAllAppsClick() {
        host.toggleDrawer();
        // Visibility is read right after the toggle, so the table loads only when the drawer ended
        // up visible; a toggle that closes it sends no request.
        if (drawerView != null && drawerView.getVisibility() == View.VISIBLE) {
            loadWorkTable();
        }
    }

    private void loadWorkTable() {
        new AppPagesRequest(null).loadWorkTable(new ResponseCallback<MainWorkTableResponse>() {
            @Override
            public void onFinish(MainWorkTableResponse response, Exception e) {
                // Answers that arrive after the activity stopped being active, as well as null or
                // unsuccessful answers, are dropped, leaving any earlier list in place.
                if (!activity.isActive() || response == null || !response.isSuccess()) {
                    return;
                }
                drawerSearch.setWorkTable(response);
                // The search and the list get the same response, and both send a chosen module to
                // onModuleSelected.
                workTableView.setAdapter(new HorizontalSideslipAdapter(activity, skinHelper, bean -> onModuleSelected(bean), response, null));
            }
        });
    }

    /** A module chosen in the drawer (list or search): closes the drawer and starts its screen. */
    private void onModuleSelected(MainDataBean module) {
        drawerSearch.hideSearch();
        activity.onMainItemClick(module.moduleActionType);
    }

    private TextView addText(LinearLayout parent) {
        TextView tv = new TextView(context);
        // Padding values are raw pixels: 12 left and right, 8 top and bottom.
        tv.setPadding(12, 8, 12, 8);
        parent.addView(tv);
        return tv;
    }

    /** Shows what is already known; the activity loads the menu config from the server. */
    public void loadData() {
        refreshUserInfo();
        refreshMenus();
    }

    public void refreshExtraModules() {
        refreshBanner();
    }

    public void refreshUserInfo() {
        // The nickname wins; the username shows only when the nickname is null, so an empty
        // nickname still shows as empty.
        if (AppConfig.AppSession.user != null && userText != null) {
            String name = AppConfig.AppSession.user.nickname;
            userText.setText(name != null ? name : AppConfig.AppSession.user.username);
        }
    }

    public void refreshAchievementView() {
        // Hides the text only while showAchievement has never set it; once text is present, this
        // call leaves it visible.
        if (achievementText != null && achievementText.getText().length() == 0) {
            achievementText.setVisibility(View.GONE);
        }
    }

    public void refreshStudyTime() {
        if (studyText != null && studyText.getText().length() == 0) {
            studyText.setVisibility(View.GONE);
        }
    }

    public void refreshMenus() {
        if (menuGrid != null) {
            activity.fillMenus(menuGrid);
        }
    }

    /** Shows one banner page per module of the template's top area (none: no banner). */
    public void refreshBanner() {
        // Hidden modules are removed before the emptiness check, so a top area holding only hidden
        // modules keeps the banner hidden.
        List<SubassemblyBean> top = MainDataHelper.removeHiddenSubassemblys(MainDataHelper.getTopSubassemblys());
        // The adapter gets its own new list, not the one MainDataHelper returned.
        bannerAdaptor.setData(new ArrayList<>(top));
        // bannerView is only set by initViews, so this method, and refreshExtraModules through it,
        // must run after initViews.
        bannerView.setVisibility(top.isEmpty() ? View.GONE : View.VISIBLE);
    }


    public void showAchievement(int star, int flower, int thumb) {
        achievementText.setVisibility(View.VISIBLE);
        // Example: 3 stars, 5 flowers and 2 thumbs show as ★3  ❀5  👍2.
        achievementText.setText("★" + star + "  ❀" + flower + "  👍" + thumb);
    }

    public void showStudyDuration(int studyDuration) {
        studyText.setVisibility(View.VISIBLE);
        // The number gets a trailing apostrophe, so 45 shows as 45'.
        studyText.setText(studyDuration + "'");
    }

    public void refreshTasks() {
        // The count comes from AppConfig.dots; this view only displays it.
        AppConfig.dots.bindView(eDotType.check_task, dotViews.get(eDotType.check_task));
    }

    public TextView getMessageDotView() {
        return dotViews.get(eDotType.inst_moment);
    }

    public TextView getNoticeDotView() {
        return dotViews.get(eDotType.inst_notice);
    }

    public void clearNoticeDot() {
        // Clears the stored notice dot in AppConfig.dots; the notice view itself is not touched
        // here.
        AppConfig.dots.clearDot(eDotType.inst_notice);
    }

    public void onMessageChanged() {
        AppConfig.dots.bindView(eDotType.inst_moment, getMessageDotView());
    }

    public View getDrawerView() {
        return drawerView;
    }

    public void onPageShown() {
        refreshUserInfo();
        refreshMenus();
    }

    public void onPause() {
    }

    /** Closes an open drawer; true when it did. */
    public boolean handleBack() {
        // Back closes only the drawer; when this returns false, the caller's usual back handling
        // runs.
        if (drawerView != null && drawerView.getVisibility() == View.VISIBLE) {
            drawerView.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    public void release() {
        // Only the map is emptied. The views stay in the page, but getMessageDotView and
        // getNoticeDotView return null afterwards.
        dotViews.clear();
    }
}
