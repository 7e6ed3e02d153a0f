/*
 * onInitView fills the panel from the session user and builds the groups. It then puts
 * GroupAdapter on the panel's pull-to-refresh list with refreshing disabled. Each adapter row is
 * one InfoGroup. A cell is created only for a new view, and this subview becomes its switch
 * listener. A switch goes through saveConfig, which sends one key. Only on a checked success while
 * the activity is active does it write the value into the session and refresh every row.
 */
package com.quanevan.tyty.inst.ui.user;

import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.quanevan.common.UI.BaseSubview;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.common.ResponseChecker2;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.model.UserSession;
import com.quanevan.tyty.common.model.user.MyProfile;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.user.cell.UserInfoGroupCell;
import com.quanevan.tyty.qpinst.ui.organizationSchema.dialog.ModifyPhoneDialog;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import solid.ren.skinlibrary.b.i;

/**
 * Teacher settings page. Left, the profile panel (UserInfoPanel): photo, name and the info rows of
 * the signed-in user, whose bind-mobile prompt opens ModifyPhoneDialog. Right, the settings list:
 * rows (InfoItem) in groups (InfoGroup), drawn by UserInfoGroupCell and TeacherInfoItemCell. A row
 * keyed "Registry_settings" is drawn as the registration switches; it is listed for the
 * institution's managers, and a switch saves the institution config before it shows the new state.
 */
public class TeacherInfoSubview extends BaseSubview implements UserInfoGroupCell.SwitchListener {

    /**
     * Holds the profile views; bindViews in onInitView must run before any of its fields are used.
     */
    private final UserInfoPanel panel = new UserInfoPanel();
    /**
     * Backing list of the adapter, one entry per row; only buildGroups changes it.
     */
    private final List<InfoGroup> groups = new ArrayList<>();
    private final GroupAdapter adapter = new GroupAdapter();

    public TeacherInfoSubview(BaseActivity activity) {
        super(activity, R.layout.subview_teacher_info);
    }

    @Override
    protected void onInitView() {
        panel.bindViews(this);
        // Relies on a signed-in user: name, photo, username and mobile are read from it.
        UserSession.User user = AppConfig.AppSession.user;
        panel.nicknameView.setText(user.getShowName());
        AppConfig.ImageLoader.loadImage(user.photourl, panel.photoView);
        panel.levelLayout.setVisibility(View.GONE);
        panel.achievementLayout.setVisibility(View.GONE);
        // The panel gets a profile with only username and mobile set, and bindMobile as the action
        // of the bind prompt.
        panel.setupList(getActivity(), profileOf(user), this::bindMobile);

        buildGroups();
        panel.infoListView.setMode(PullToRefreshBase.Mode.DISABLED);
        panel.infoListView.getRefreshableView().setAdapter(adapter);
    }

    /**
     * Only username and mobile are copied; every other MyProfile field keeps its default.
     */
    private static MyProfile profileOf(UserSession.User user) {
        MyProfile profile = new MyProfile();
        profile.username = user.username;
        profile.mobile = user.mobile;
        return profile;
    }

    /** The bind prompt of the mobile row: a bound number is written into the row. */
    private void bindMobile() {
        new ModifyPhoneDialog(getActivity(), success -> {
            if (success) {
                // The new number is read back from the session user, not from the dialog; a failed
                // bind leaves the row as it was.
                panel.updateMobile(AppConfig.AppSession.user.mobile);
            }
        }).show();
    }

    private void buildGroups() {
        groups.clear();
        // The registration group is added for managers and admins only. Example: for a plain
        // teacher, groups holds just the version group, so getCount is 1.
        if (AppConfig.AppSession.isManager() || AppConfig.AppSession.isAdmin()) {
            InfoGroup registry = new InfoGroup();
            // Empty title, null value and not clickable: this row is told apart by its key.
            registry.item = new InfoItem("Registry_settings", "", null, false, false, false, 0);
            groups.add(registry);
        }
        InfoGroup about = new InfoGroup();
        // Uses items, a list of one, rather than item, so isSingle is false for this group.
        about.items = Collections.singletonList(new InfoItem("latestVersion", i.c(R.string.title_app_version), versionName(), false, false, false, 0));
        groups.add(about);
    }

    private String versionName() {
        try {
            return getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package info is missing, the version value is null.
            return null;
        }
    }

    @Override
    public void onRegistrationSwitched(AutoFrameLayout switchLayout, View sliderView, AutoLinearLayout layout, View line, boolean enable) {
        // Both the institution's extend config and the global AppConfig flag take the value, and
        // only after the save succeeds.
        saveConfig("hasOpenRegistration", enable, () -> {
            AppConfig.InstSession.instInfo.instExtendConfig.hasOpenRegistration = enable;
            AppConfig.hasOpenRegistration = enable;
        });
    }

    @Override
    public void onReviewSwitched(AutoFrameLayout switchLayout, View sliderView, boolean enable) {
        saveConfig("enableRegistrationReview", enable, () -> AppConfig.InstSession.instInfo.instExtendConfig.enableRegistrationReview = enable);
    }

    /** Sends one switch; once saved, the session config takes it and the rows redraw from it. */
    private void saveConfig(String key, boolean enable, Runnable onSaved) {
        // The map holds just this one key, so no other config value is sent.
        CourseService.userService.updateInstConfig(AppConfig.AppSession.user.instId, Collections.singletonMap(key, enable), (response, e) -> {
            // A failed or unchecked save, or one arriving when the activity is no longer active,
            // changes neither the session nor the rows.
            if (getActivity().isActive() && ResponseChecker2.check(getActivity(), response, e, null, false, true)) {
                onSaved.run();
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * One row per InfoGroup, and the position doubles as the row id.
     */
    private class GroupAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return groups.size();
        }

        @Override
        public Object getItem(int position) {
            return groups.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            // Only a new view gets a cell and the listener; a recycled view reuses the cell kept
            // in its tag.
            if (view == null) {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                // The lines below read the cell back from the view's tag, so createView must leave
                // it there.
                view = new UserInfoGroupCell(inflater).createView(inflater, parent);
                ((UserInfoGroupCell) view.getTag()).setSwitchListener(TeacherInfoSubview.this);
            }
            ((UserInfoGroupCell) view.getTag()).bindData(position, groups.get(position), false);
            return view;
        }
    }

    /**
     * Immutable: every field is set once in the constructor and only read after that.
     */
    public static class InfoItem {
        private final String key;
        private final String title;
        private final String value;
        private final boolean clickable;
        private final boolean image;
        private final boolean highlighted;
        private final int badgeCount;

        public InfoItem(String key, String title, String value, boolean clickable, boolean image, boolean highlighted, int badgeCount) {
            this.key = key;
            this.title = title;
            this.value = value;
            this.clickable = clickable;
            this.image = image;
            this.highlighted = highlighted;
            this.badgeCount = badgeCount;
        }

        public String getKey() {
            return key;
        }

        public String getTitle() {
            return title;
        }

        public String getValue() {
            return value;
        }

        public boolean isClickable() {
            return clickable;
        }

        /** The value is a picture address. */
        public boolean isImage() {
            return image;
        }

        public boolean isHighlighted() {
            return highlighted;
        }

        public int getBadgeCount() {
            return badgeCount;
        }
    }

    /** One row on its own (item) or several (items). */
    public static class InfoGroup {
        /**
         * Either item or items is set; buildGroups fills exactly one of them per group.
         */
        public InfoItem item;
        public List<InfoItem> items;

        public boolean isSingle() {
            return item != null;
        }
    }
}
