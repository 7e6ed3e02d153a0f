/*
 * Subview that stacks a TabMenu over a FrameLayout and switches pages inside it. createView builds
 * both, then onInitView calls create() so subclasses can register tabs with addTab, and selects
 * the first tab. Tab i and page i are paired by the order of addTab calls. Pages attach to the
 * frame on first show and are destroyed together with the container.
 */
package com.quanevan.tyty.inst.ui.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.quanevan.common.UI.BaseSubview;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.common.customView.TabMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * Subview with a tab bar over the pages; a tab shows its page. Subclasses add their tabs in
 * create(), which runs once the view exists; the first tab shows at start.
 */
public class TabSubviewContainer extends BaseSubview {

    public interface OnTabClickListener {
        void onTabClick(View view, int position);
    }

    protected final BaseActivity activity;
    private TabMenu tabBar;
    private FrameLayout pageContainer;
    /**
     * Page i belongs to tab i; addTab grows the tab bar and this list in step.
     */
    private final List<BaseSubview> pages = new ArrayList<>();
    private OnTabClickListener tabClickListener;

    public TabSubviewContainer(BaseActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tabBar = new TabMenu(activity);
        root.addView(tabBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        pageContainer = new FrameLayout(activity);
        // Height 0 with weight 1 lets the page frame take all the height left under the tab bar.
        root.addView(pageContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        // A tab click switches the page first and then tells the optional listener, so the
        // listener sees the new page already shown.
        tabBar.setOnItemClickListener((view, position) -> {
            showPage(position);
            if (tabClickListener != null) {
                tabClickListener.onTabClick(view, position);
            }
        });
        return root;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // create() runs after super.onInitView, when tabBar from createView exists for addTab to
        // use.
        create();
        // With no tabs added, nothing is selected and the frame stays empty.
        if (!pages.isEmpty()) {
            tabBar.select(0);
            showPage(0);
        }
    }

    /**
     * Where subclasses add their tabs.
     */
    public void create() {
    }

    public BaseActivity getSubviewHost() {
        return activity;
    }

    public TabMenu getTabBar() {
        return tabBar;
    }

    /**
     * Uses tabBar, so it must be called from create() or later, not before the view is built.
     */
    public void addTab(String title, BaseSubview page) {
        tabBar.addTab(title);
        pages.add(page);
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        this.tabClickListener = listener;
    }

    /**
     * Shows page index and hides the others; a page is attached the first time it shows.
     */
    public void showPage(int index) {
        // An index outside the list matches no page, so every attached page is hidden and none is
        // shown. Example: with pages A, B and C where only A is attached, showPage(2) attaches C,
        // shows it and hides A, while B stays detached.
        for (int i = 0; i < pages.size(); i++) {
            BaseSubview page = pages.get(i);
            if (i == index) {
                if (!page.isAttached()) {
                    page.attachTo(pageContainer);
                }
                page.setShown(true);
            } else if (page.isAttached()) {
                page.setShown(false);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pages that were never shown are destroyed too.
        for (BaseSubview page : pages) {
            page.destroy();
        }
    }
}
