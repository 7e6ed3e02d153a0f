/*
 * Shows a two-tab picker for adding content, scoped to a category id taken from the launching
 * intent, which defaults to "0" when missing or empty. The first tab is a school-courseware
 * subview when AppConfig.schoolConfig.hasSchoolCourseWare is set, and a WkczSelectList for the
 * category otherwise. The second tab is an AddSelectList that gets its data from a
 * SelectAddToQPBooks source built by SelectBookBundle. The second tab's adapter is the one
 * released in onDestroy and closed in closeSubview.
 */
package com.quanevan.tyty.qpinst.ui.books.add;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.material.tabs.TabLayout;
import com.quanevan.common.UI.ContentAdapter;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.IndicatorTabLayout;
import com.quanevan.tyty.common.ui.base.SubviewSplitActivity;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.select.media.subview.SchoolCourseSubview;
import com.quanevan.tyty.inst.ui.user.info.listener.InfoCallback;
import com.quanevan.tyty.qpinst.ui.select.AddSelectList;
import com.quanevan.tyty.qpinst.ui.select.WkczSelectList;

import solid.ren.skinlibrary.b.i;

public class Add2AllQPActivity extends SubviewSplitActivity implements InfoCallback {
    private ContentAdapter schoolCourseAdapter;
    private ContentAdapter wkczAdapter;
    private String categoryId = "0";

    /**
     * Launches for result with request code 17, so the caller's onActivityResult should check for
     * 17; the category travels under the "mCategoryid" key that onCreate reads back.
     */
    public static void start(Activity activity, String categoryId) {
        Intent intent = new Intent(activity, Add2AllQPActivity.class);
        intent.putExtra("mCategoryid", categoryId);
        activity.startActivityForResult(intent, 17);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSubviewHelper().setPadding(0, 0, 0, 0);
        String arg_category_id = getIntent().getStringExtra("mCategoryid");
        // A missing or empty extra leaves the default "0", so every list below always gets a
        // non-empty category id.
        if (!TextUtils.isEmpty(arg_category_id))
            this.categoryId = arg_category_id;
        setLeftTabListLayout();

        IndicatorTabLayout tabLayout = findViewById(R.id.tab_layout);
        // Only the first tab changes with this flag; the second tab is built the same way either
        // way.
        if (AppConfig.schoolConfig.hasSchoolCourseWare) {
            wkczAdapter = new ContentAdapter(getBaseActivity());
            SchoolCourseSubview contentSubview = new SchoolCourseSubview(getBaseActivity(), true, false, null, null, wkczAdapter);
            wkczAdapter.setSubview(contentSubview);
            TabLayout.Tab mTab = tabLayout.newTab().setText(i.c(R.string.button_bdwk));
            tabLayout.addTab(mTab);
            bindTabContent(mTab.view, wkczAdapter);
        } else {
            TabLayout.Tab mTab = tabLayout.newTab().setText(i.c(R.string.button_wkcz));
            tabLayout.addTab(mTab);
            WkczSelectList contentSubview = new WkczSelectList(getBaseActivity(), null, true, categoryId);
            bindTabContent(mTab.view, contentSubview);
        }

        {
            TabLayout.Tab mTab = tabLayout.newTab().setText(i.c(R.string.button_zznr));
            tabLayout.addTab(mTab);

            // The bundle's creator passes a null target id, so the source built from it posts its
            // ADD_PAPERS request with a null target.
            SelectAddToQPBooks.SelectBookBundle selectBookBundle = new SelectAddToQPBooks.SelectBookBundle(i.c(R.string.title_xznr),categoryId);
            schoolCourseAdapter = new ContentAdapter(getBaseActivity());
            AddSelectList selectList = new AddSelectList(subviewHost, selectBookBundle.creator(getBaseActivity()), schoolCourseAdapter, this,false,categoryId);
            schoolCourseAdapter.setSubview(selectList);
            // The list acts as its own folder listener, so opening a folder is handled inside the
            // same list.
            selectList.setFolderSelectListener(selectList);
            bindTabContent(mTab.view, schoolCourseAdapter);
        }

        // Selecting tab 0 explicitly makes the first tab's content visible as soon as the screen
        // opens.
        tabLayout.selectTab(tabLayout.getTabAt(0));
        setSubviewHelperOffset(0);
        setTitle(i.c(R.string.title_xznr));
    }

    @Override
    protected void onDestroy() {
        if (schoolCourseAdapter != null)
            schoolCourseAdapter.release();
        super.onDestroy();
    }

    @Override
    public void closeSubview() {
        if (schoolCourseAdapter != null) {
            schoolCourseAdapter.close();
            // The list is shown again only when the adapter reports state 2 after closing.
            if (schoolCourseAdapter.getState() == 2) {
                setListHidden(false);
            }
        }
    }

}
