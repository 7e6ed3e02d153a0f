package com.quanevan.tyty.inst.activity.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.apppages.AppPagesRequest;
import com.quanevan.service.apppages.model.CustomConfigResponse;
import com.quanevan.service.apppages.model.eMainItemActionType;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.message.MessageService;
import com.quanevan.service.message.model.MessageDotsResponse;
import com.quanevan.service.message.model.SMessageDot;
import com.quanevan.service.message.model.eDotType;
import com.quanevan.service.social.model.GetAchievementResponse;
import com.quanevan.service.social.model.SToday;
import com.quanevan.service.social.model.StudyClockRecordResponse;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.tools.HideModeChecker;
import com.quanevan.tyty.common.tools.MainDataHelper;
import com.quanevan.tyty.common.ui.webview.main.MainPageCallback;
import com.quanevan.tyty.common.ui.webview.main.MainPageHost;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.qpinst.activity.main.adapter.HomeLearningAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Home screen after login (landscape). It loads the app pages config from the server into
 * AppConfig.DisplayConfig.customConfig and shows one menu entry per main item the session may
 * use, titled by MainDataHelper; a tap starts the entry's screen (MainItemDispatcher).
 * Subclasses give their own layout (getLayoutId) and views (initContentView) and may act as the
 * page host and callback of their pages.
 */
public class MainActivity extends BaseActivity implements MainPageHost, MainPageCallback {

    private static final int MENU_COLUMNS = 4;

    /** The inflated layout of getLayoutId, or a plain frame when there is none. */
    protected ViewGroup contentRoot;
    /** The menu grid of this base screen (null in subclasses that draw their own menus). */
    protected GridLayout menuGrid;
    /** The main items shown, in config order. */
    protected final List<eMainItemActionType> menuTypes = new ArrayList<>();

    /** The achievement row of the home (null on screens without one). */
    protected HomeLearningAdapter learningAdapter;
    protected GetAchievementResponse achievement;
    protected StudyClockRecordResponse studyClock;

    private MainPageCallback mainPageCallback;
    private MainPageHost mainPageHost;
    private TextView rdtView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        contentRoot = layoutId != 0 ? (ViewGroup) getLayoutInflater().inflate(layoutId, null, false) : new FrameLayout(this);
        setContentView(contentRoot);
        initContentView();
        loadMenus();
        loadDots();
        checkHideMode();
        startActionEntry(getIntent().getStringExtra("action"));
    }

    /**
     * Starts the main item that a launch URI asked for (?action=&lt;item type&gt;, handed on by the
     * init or login screen as the "action" extra); other actions start nothing.
     */
    protected void startActionEntry(String action) {
        for (eMainItemActionType type : eMainItemActionType.values()) {
            if (type.name().equals(action)) {
                MainItemDispatcher.start(this, type);
            }
        }
    }

    protected int getLayoutId() {
        return 0;
    }

    protected void initContentView() {
        ScrollView scroll = new ScrollView(this);
        menuGrid = new GridLayout(this);
        menuGrid.setColumnCount(MENU_COLUMNS);
        scroll.addView(menuGrid);
        contentRoot.addView(scroll, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setMainPageCallback(this);
        setMainPageHost(this);
    }

    public void setMainPageCallback(MainPageCallback callback) {
        this.mainPageCallback = callback;
    }

    public void setMainPageHost(MainPageHost host) {
        this.mainPageHost = host;
    }

    public MainPageCallback getMainPageCallback() {
        return mainPageCallback;
    }

    public MainPageHost getMainPageHost() {
        return mainPageHost;
    }

    // ---------------------------------------------------------------- menus

    /**
     * Asks the server for the app pages config. On success the config replaces the one in
     * AppConfig, MainDataHelper's caches are cleared and the host refreshes everything.
     */
    protected void loadMenus() {
        new AppPagesRequest(null).loadAllPages(new ResponseCallback<CustomConfigResponse>() {
            @Override
            public void onFinish(CustomConfigResponse response, Exception e) {
                if (!isActive() || response == null || !response.isSuccess()) {
                    return;
                }
                AppConfig.DisplayConfig.customConfig = response;
                MainDataHelper.clearCache();
                if (mainPageHost != null) {
                    mainPageHost.refreshAll();
                }
            }
        });
    }

    /**
     * Runs the hide-mode checks of the logged-in user; when an answer changes what the user has
     * (tasks, classes, lectures ...), the menus are refreshed, as they hide entries by it.
     */
    protected void checkHideMode() {
        HideModeChecker.getInstance().checkStudentHideMode((success, result) -> {
            if (isActive() && result != null && result.hasAny() && mainPageHost != null) {
                mainPageHost.refreshAll();
            }
        });
    }

    /**
     * The main items of the loaded config that this session may see and that are not hidden,
     * each once, ordered by the config index.
     */
    public static List<eMainItemActionType> collectMenuTypes() {
        List<eMainItemActionType> types = new ArrayList<>();
        CustomConfigResponse config = AppConfig.DisplayConfig.customConfig;
        if (config == null || config.items == null) {
            return types;
        }
        List<CustomConfigResponse.ItemsBean> items = new ArrayList<>(config.items);
        Collections.sort(items, (a, b) -> Integer.compare(a.index, b.index));
        for (CustomConfigResponse.ItemsBean item : items) {
            eMainItemActionType type = item.itemActionType;
            if (type == null || item.deleted || "1".equals(item.hasHide) || types.contains(type)) {
                continue;
            }
            if (MainDataHelper.isItemAvailable(type) && !MainDataHelper.isItemHidden(type)) {
                types.add(type);
            }
        }
        return types;
    }

    /**
     * Refills the container with one MainMenuItem per main item: config title and icon, and a tap
     * that starts the item's screen.
     */
    public void fillMenus(ViewGroup container) {
        menuTypes.clear();
        menuTypes.addAll(collectMenuTypes());
        container.removeAllViews();
        for (final eMainItemActionType type : menuTypes) {
            MainMenuItem item = new MainMenuItem(this);
            item.getDescTv().setText(MainDataHelper.getItemTitle(type));
            String iconUrl = iconUrlOf(type);
            if (!TextUtils.isEmpty(iconUrl)) {
                AppConfig.ImageLoader.loadImage(iconUrl, item.getImgv());
            }
            eDotType dot = MainDotHelper.dotTypeOf(type);
            if (dot != null) {
                AppConfig.dots.bindView(dot, item.getRdtOnly());
            }
            item.setOnClickListener(v -> onMainItemClick(type));
            container.addView(item);
        }
    }

    private static String iconUrlOf(eMainItemActionType type) {
        CustomConfigResponse config = AppConfig.DisplayConfig.customConfig;
        if (config != null && config.items != null) {
            for (CustomConfigResponse.ItemsBean item : config.items) {
                if (item.itemActionType == type) {
                    return item.itemIconUrl;
                }
            }
        }
        return null;
    }

    public void onMainItemClick(eMainItemActionType type) {
        MainItemDispatcher.start(this, type);
    }

    public void refreshMenus() {
        if (menuGrid != null) {
            fillMenus(menuGrid);
        }
    }

    /**
     * Asks the message service for every unread dot and sets each dot type's count to the sum of
     * its dots (0 for a type the answer does not name), so the bound red dots show or hide.
     */
    protected void loadDots() {
        new MessageService(null).getDots(new ResponseCallback<MessageDotsResponse>() {
            @Override
            public void onFinish(MessageDotsResponse response, Exception e) {
                if (!isActive() || response == null || !response.isSuccess()) {
                    return;
                }
                Map<eDotType, Integer> counts = new HashMap<>();
                if (response.dots != null) {
                    for (SMessageDot dot : response.dots) {
                        if (dot.dotType != null) {
                            Integer old = counts.get(dot.dotType);
                            counts.put(dot.dotType, (old == null ? 0 : old) + Math.max(dot.count, 1));
                        }
                    }
                }
                for (eDotType type : eDotType.values()) {
                    Integer n = counts.get(type);
                    AppConfig.dots.setCount(type, n == null ? 0 : n);
                }
            }
        });
    }

    // ---------------------------------------------------------------- page host

    @Override
    public void refreshAll() {
        refreshMenus();
        refreshNotices();
        refreshUnreadCount();
        loadAchievement();
    }

    @Override
    public void refreshTasks() {
        loadTaskData();
    }

    @Override
    public void toggleDrawer() {
    }

    @Override
    public void bindRdtView(TextView txtRDT) {
        rdtView = txtRDT;
        refreshRdt();
    }

    @Override
    public TextView getMessageDotView() {
        return null;
    }

    @Override
    public TextView getNoticeDotView() {
        return null;
    }

    @Override
    public TextView getCheckTaskDotView() {
        return null;
    }

    @Override
    public void clearNoticeDot() {
        AppConfig.dots.clearDot(eDotType.inst_notice);
    }

    // ---------------------------------------------------------------- page callback

    /** Shows the counts in the achievement row, with the rest of the last achievement answer. */
    @Override
    public void showAchievement(int star, int flower, int thumb) {
        if (achievement == null) {
            achievement = new GetAchievementResponse();
        }
        achievement.star = star;
        achievement.flower = flower;
        achievement.thumb = thumb;
        showLearning();
    }

    /** Shows today's study time (seconds) in the achievement row. */
    @Override
    public void showStudyDuration(int studyDuration) {
        studyClock = new StudyClockRecordResponse();
        studyClock.today = new SToday();
        studyClock.today.learnTimeDur = studyDuration;
        showLearning();
    }

    protected void showLearning() {
        if (learningAdapter != null) {
            learningAdapter.setData(achievement, studyClock, null);
        }
    }

    @Override
    public void onMessageChanged() {
        refreshUnreadCount();
    }

    @Override
    public void onPageShown() {
    }

    // ---------------------------------------------------------------- data refreshes

    /** Binds the notice dot view (if the screen has one) to the institution notice dot. */
    protected void refreshNotices() {
        TextView v = mainPageHost != null ? mainPageHost.getNoticeDotView() : null;
        if (v != null) {
            AppConfig.dots.bindView(eDotType.inst_notice, v);
        }
    }

    /** Binds the message dot view (if any) to the moment dot. */
    protected void refreshUnreadCount() {
        TextView v = mainPageHost != null ? mainPageHost.getMessageDotView() : null;
        if (v != null) {
            AppConfig.dots.bindView(eDotType.inst_moment, v);
        }
    }

    /** Shows the check-task dot on the bound rdt view. */
    protected void refreshRdt() {
        if (rdtView != null) {
            AppConfig.dots.bindView(eDotType.check_task, rdtView);
        }
    }

    /**
     * With the institution's achievement feature on, asks the social service for the user's
     * achievement counts and hands a good answer to onAchievementLoaded; with it off, nothing is
     * asked and the counts stay hidden.
     */
    protected void loadAchievement() {
        if (!AppConfig.featureConfig.isHasAchievement()) {
            return;
        }
        CourseService.social.getAchievement((response, e) -> {
            if (isActive() && response != null && response.isSuccess()) {
                onAchievementLoaded(response);
            }
        });
    }

    protected void onAchievementLoaded(GetAchievementResponse dailyinfo) {
        achievement = dailyinfo;
        if (mainPageCallback != null && dailyinfo != null) {
            mainPageCallback.showAchievement(dailyinfo.star, dailyinfo.flower, dailyinfo.thumb);
        }
    }

    protected void loadTaskData() {
        reloadTaskData();
    }

    protected void reloadTaskData() {
        AppConfig.managers.taskCenter.mainTasks.reload();
    }

    public void onTaskUpdated() {
        TextView v = mainPageHost != null ? mainPageHost.getCheckTaskDotView() : null;
        if (v != null) {
            AppConfig.dots.bindView(eDotType.check_task, v);
        }
    }

    protected void showDrawer(MainNoveltyPresenter presenter) {
        if (presenter != null && presenter.getDrawerView() != null) {
            presenter.getDrawerView().setVisibility(View.VISIBLE);
        }
    }

    protected void hideDrawer(MainNoveltyPresenter presenter) {
        if (presenter != null && presenter.getDrawerView() != null) {
            presenter.getDrawerView().setVisibility(View.GONE);
        }
    }
}
