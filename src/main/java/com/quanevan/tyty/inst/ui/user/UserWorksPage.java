/*
 * Builds a tabbed page of one user's works, with one UserWorksFragment per tab and each tab tied
 * to a query type. onInit sets a tab header, adds the tabs that the AppConfig features allow,
 * commits the menu and shows the first tab. A show listener keeps the menu's selection in step
 * with the shown subview.
 */
package com.quanevan.tyty.inst.ui.user;

import com.quanevan.common.UI.BaseSubview;
import com.quanevan.common.UI.SubviewTabHolder;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.model.eQueryMeidaType;
import com.quanevan.service.user.model.SUser;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.TabMenu;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.common.BaseCourseFragment;
import com.quanevan.tyty.inst.ui.common.header.TabHeader;

import solid.ren.skinlibrary.b.i;

public class UserWorksPage extends BaseCourseFragment {

    private SUser user;
    private SubviewTabHolder tabHolder;

    public UserWorksPage(BaseActivity activity, SUser user) {
        super(activity);
        this.user = user;
    }

    @Override
    protected void onInit() {
        super.onInit();

        TabHeader.Builder builder = new TabHeader.Builder();
        setHeader(builder);
        TabMenu tabMenu = builder.getTabMenu();

        tabHolder = new SubviewTabHolder(getSubviewContainer());

        // The solutions tab, when enabled, comes first. The product tab is added in both branches
        // below, so there is always at least one tab for show(0).
        if (AppConfig.features.hasSolutions) {
            tabHolder.addTab(tabMenu.addTab(i.c(R.string.title_jtzp)), new UserWorksFragment(activity, user, eQueryMeidaType.solvent));
        }
        if(!AppConfig.features.hasRecordingWork && ! AppConfig.features.hasDubbing()){
            tabHolder.addTab(tabMenu.addTab(i.c(AppConfig.account.isStudent() ? R.string.title_student_product : R.string.title_czzp)), new UserWorksFragment(activity, user, eQueryMeidaType.product));

        } else {
            if (AppConfig.features.hasRecordingWork) {
                // The recording tab queries show works in show mode and story works otherwise; its
                // label depends on whether the account is a student.
                tabHolder.addTab(tabMenu.addTab(i.c(AppConfig.account.isStudent() ? R.string.title_lyzp : R.string.title_jjzp)), new UserWorksFragment(activity, user, AppConfig.account.isShowMode() ? eQueryMeidaType.show : eQueryMeidaType.story));
            }
            tabHolder.addTab(tabMenu.addTab(i.c(AppConfig.account.isStudent() ? R.string.title_student_product : R.string.title_czzp)), new UserWorksFragment(activity, user, eQueryMeidaType.product));
            if(AppConfig.features.hasDubbing()){
                tabHolder.addTab(tabMenu.addTab(i.c(R.string.title_dubbing_work)), new UserWorksFragment(activity, user, eQueryMeidaType.dubbing));
            }
        }
        tabMenu.commit();

        tabHolder.setOnShowListener(new SubviewTabHolder.OnShowListener() {
            @Override
            public void onShow(int index, BaseSubview view, String tag) {
                tabMenu.select(index);
            }
        });
        tabHolder.show(0);
    }

    /**
     * Releases the tab holder, if onInit created one, before the base release runs.
     */
    @Override
    public void onRelease() {
        if (tabHolder != null) {
            tabHolder.release();
        }
        super.onRelease();
    }
}
