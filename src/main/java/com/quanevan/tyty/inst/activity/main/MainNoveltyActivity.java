/*
 * A main-screen activity that hands its views and refresh work to a MainNoveltyPresenter and
 * registers itself as the page host and callback. Most callbacks from the base class and the page
 * interfaces are passed to the presenter. The presenter is created in initContentView, so any
 * method that uses it without a null check depends on that having run first.
 */
package com.quanevan.tyty.inst.activity.main;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.quanevan.common.Utils.ToastUtils;
import com.quanevan.common.Utils.network.NetworkUtils;
import com.quanevan.service.message.model.eDotType;
import com.quanevan.service.social.model.GetAchievementResponse;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.app.config.AppSwitches;
import com.quanevan.tyty.common.ui.webview.main.MainPageCallback;
import com.quanevan.tyty.common.ui.webview.main.MainPageHost;
import com.quanevan.tyty.inst.R;

public class MainNoveltyActivity extends MainActivity implements MainPageHost, MainPageCallback {

    private MainNoveltyPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_novelty_main;
    }

    @Override
    protected void initContentView() {
        // The presenter is built, its views are set up and its data load is started, and only then
        // does the activity register itself as page callback and host.
        presenter = new MainNoveltyPresenter(getActivityContext(), contentRoot, this, this, this);
        presenter.initViews();
        presenter.loadData();

        super.setMainPageCallback(this);
        super.setMainPageHost(this);
    }

    @Override
    public void refreshAll() {
        // Extra modules refresh only when that switch is on. The presenter's sections then refresh
        // in order, followed by the base reloads of notices, unread count and achievements.
        if (AppSwitches.isExtraModuleEnabled()) {
            presenter.refreshExtraModules();
        }

        presenter.refreshUserInfo();
        presenter.refreshAchievementView();
        presenter.refreshStudyTime();
        presenter.refreshMenus();
        presenter.refreshBanner();

        refreshNotices();
        refreshUnreadCount();
        loadAchievement();
    }

    @Override
    public void bindRdtView(TextView txtRDT) {
        // The view passed in is not used, and the RDT is refreshed through the base method.
        refreshRdt();
    }

    @Override
    public void showAchievement(int star, int flower, int thumb) {
        presenter.showAchievement(star, flower, thumb);
    }

    @Override
    public void showStudyDuration(int studyDuration) {
        presenter.showStudyDuration(studyDuration);
    }

    @Override
    public void refreshTasks() {
        presenter.refreshTasks();

        loadTaskData();
    }

    @Override
    protected void onAchievementLoaded(GetAchievementResponse dailyinfo) {
        // Achievement data from the base class is passed on as its star, flower and thumb counts.
        showAchievement(dailyinfo.star, dailyinfo.flower, dailyinfo.thumb);
    }

    @Override
    public TextView getMessageDotView() {
        return presenter.getMessageDotView();
    }

    @Override
    public TextView getNoticeDotView() {
        return presenter.getNoticeDotView();
    }

    @Override
    public void clearNoticeDot() {
        presenter.clearNoticeDot();
    }

    @Override
    public void onMessageChanged() {
        presenter.onMessageChanged();
    }

    @Override
    public void toggleDrawer() {
        // Opening needs an existing drawer that is not visible and a network connection. Without a
        // connection a toast is shown and the drawer stays closed. Every other case, including a
        // missing presenter or drawer, goes to hideDrawer.
        if (presenter != null && (presenter.getDrawerView() != null && presenter.getDrawerView().getVisibility() != View.VISIBLE)) {
            if (!NetworkUtils.isConnected(this)) {
                ToastUtils.makeText((Context) this, (CharSequence) solid.ren.skinlibrary.b.i.c(R.string.description_xyccqx), Toast.LENGTH_SHORT).show();
                return;
            }
            showDrawer(presenter);
        } else {
            hideDrawer(presenter);
        }
    }

    @Override
    protected void reloadTaskData() {
        AppConfig.managers.taskCenter.mainTasks.reload();
    }

    @Override
    public void onPageShown() {
        if (presenter != null) {
            presenter.onPageShown();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key, not only Back, is first offered to presenter.handleBack, and a true result
        // consumes the key before the base class sees it.
        if (presenter != null && presenter.handleBack()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void releaseResources() {
        // Base resources are released before the presenter's resources.
        super.releaseResources();
        if (presenter != null) {
            presenter.release();
        }
    }

    @Override
    public TextView getCheckTaskDotView() {
        // The presenter's dot-view map is read directly, keyed by the check_task type.
        return presenter.dotViews.get(eDotType.check_task);
    }

    @Override
    public void onTaskUpdated() {
        super.onTaskUpdated();
        if (presenter != null) {
            presenter.refreshTasks();
        }
    }
}
