/*
 * Activity that places a top menu bar between the header and the content and switches between
 * pages kept in a list, one per tab. onCreate inserts the bar and installs a default HeaderAction.
 * Tabs then come from setTabTitles (a TopMenu built on first use), from addTab (views styled by
 * TabStyle), or from a layout inflated with setTabLayout whose views the caller wires to
 * selectPage. Every path ends in showPage, which attaches a page on its first show, hides the rest
 * and records currentPage.
 */
package com.quanevan.tyty.inst.ui.common.header;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanevan.common.UI.BaseSubview;
import com.quanevan.common.UI.base.BasePresenter;
import com.quanevan.common.UI.base.PageView;
import com.quanevan.tyty.common.customView.TabMenu;
import com.quanevan.tyty.inst.ui.common.ViewBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Page with a header, a top menu of tabs under it and one page (subview) per tab; one page shows
 * at a time. Tabs are the text tabs of the top menu (setTabTitles), tab views given with their
 * colours (addTab), or views of a layout put into the top menu bar (setTabLayout, setTopMenuLayout
 * with addTabContent).
 */
public class HeaderTopMenuActivity<V extends PageView, P extends BasePresenter<V>> extends ViewBaseActivity<V, P> {

    /**
     * The tab row with an area for texts on its right.
     */
    public static class TopMenu extends LinearLayout {
        private final TabMenu tabBar;
        private final LinearLayout rightLayout;

        public TopMenu(Context context) {
            super(context);
            setGravity(Gravity.CENTER_VERTICAL);
            tabBar = new TabMenu(context);
            // Width 0 and weight 1 let the tab bar take whatever width the right area leaves.
            addView(tabBar, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            rightLayout = new LinearLayout(context);
            addView(rightLayout, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        public TabMenu getTabBar() {
            return tabBar;
        }

        /**
         * Texts are appended left to right in call order.
         */
        public TextView addRightText(String text) {
            TextView view = new TextView(getContext());
            view.setText(text);
            rightLayout.addView(view);
            return view;
        }
    }

    /**
     * A tab view with its text colours and backgrounds for the plain and the selected state.
     */
    private static class TabStyle {
        final View view;
        final int textColor;
        final int selectedTextColor;
        final int background;
        final int selectedBackground;

        TabStyle(View view, int textColor, int selectedTextColor, int background, int selectedBackground) {
            this.view = view;
            this.textColor = textColor;
            this.selectedTextColor = selectedTextColor;
            this.background = background;
            this.selectedBackground = selectedBackground;
        }

        /**
         * Both states come from the stored values, so calling it with false restores the plain
         * look; a background id of 0 removes the background.
         */
        void apply(boolean selected) {
            view.setSelected(selected);
            // Only TextViews get a text colour; other views change just their selected state and
            // background.
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(selected ? selectedTextColor : textColor);
            }
            view.setBackgroundResource(selected ? selectedBackground : background);
        }
    }

    protected FrameLayout topMenuBar;
    protected FrameLayout containerView;
    /** The page area under its other name. */
    protected FrameLayout contentLayout;
    private TopMenu topMenu;
    private HeaderAction headerAction;
    /**
     * Index i is page i; tabStyles holds entries only for tabs added through addTab.
     */
    private final List<BaseSubview> pages = new ArrayList<>();
    private final List<TabStyle> tabStyles = new ArrayList<>();
    /**
     * Stays -1 until showPage accepts an index.
     */
    private int currentPage = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs after super has built rootLayout, with the header at child 0 and the content at
        // child 1.
        super.onCreate(savedInstanceState);
        topMenuBar = new FrameLayout(this);
        // Inserting at index 1 puts the bar between the header and the content, moving the content
        // to child 2.
        rootLayout.addView(topMenuBar, 1, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        containerView = getContentContainer();
        // Both names point at the same FrameLayout that getContentContainer returns.
        contentLayout = containerView;
        // A default header with an empty title exists from the start, so setHeaderTitle works
        // without an initHeader call.
        initHeader("", false);
    }

    /**
     * Puts a HeaderAction with the title (centred when asked) on top.
     */
    public void initHeader(String title, boolean titleCentered) {
        // Each call builds a new HeaderAction and replaces the previous one.
        headerAction = new HeaderAction(title, titleCentered);
        setHeader(headerAction);
    }

    public void setHeaderTitle(String title) {
        // Updates only the HeaderAction kept here; a header set directly through setHeader or
        // setHeaderLayout is not affected.
        headerAction.setTitle(title);
    }

    public HeaderAction getHeaderAction() {
        return headerAction;
    }

    /**
     * The text tab menu, made on first use in the top menu bar.
     */
    public TopMenu getTopMenu() {
        if (topMenu == null) {
            // Clears anything setTabLayout inflated before the text menu is built.
            topMenuBar.removeAllViews();
            topMenu = new TopMenu(this);
            topMenuBar.addView(topMenu);
            // Clicks go straight to showPage, so TabStyle views are not restyled by this path.
            topMenu.getTabBar().setOnItemClickListener((view, position) -> showPage(position));
        }
        return topMenu;
    }

    /**
     * One text tab per title; page i belongs to tab i.
     */
    public void setTabTitles(String[] titles) {
        // Titles must be given in page order; a title with no page does nothing, because showPage
        // rejects its index.
        getTopMenu().getTabBar().setItems(titles);
    }

    /**
     * Inflates the layout into the top menu bar, replacing the text tab menu.
     */
    public void setTabLayout(int layoutId) {
        // Dropping topMenu makes selectTab skip the TabMenu and lets getTopMenu rebuild the menu
        // later.
        topMenu = null;
        topMenuBar.removeAllViews();
        getLayoutInflater().inflate(layoutId, topMenuBar, true);
    }

    public void setTopMenuLayout(int layoutId) {
        setTabLayout(layoutId);
    }

    public void addPage(BaseSubview page) {
        pages.add(page);
    }

    /**
     * Adds a page for a tab view the caller switches itself (through selectPage).
     */
    public void addTabContent(View tabView, BaseSubview page) {
        // tabView is neither stored nor wired; the caller selects the page itself.
        addPage(page);
    }

    /**
     * Adds a tab view that selects its page when clicked; colours are ARGB values, backgrounds
     * drawable ids.
     */
    public void addTab(View tab, int textColor, int selectedTextColor, int background, int selectedBackground, BaseSubview page) {
        // The page count before adding becomes the new tab's index. With tabs added only through
        // addTab it matches the new TabStyle's position too: the third addTab gets 2.
        final int index = pages.size();
        tabStyles.add(new TabStyle(tab, textColor, selectedTextColor, background, selectedBackground));
        addPage(page);
        // The index is captured per tab, so each click selects its own page.
        tab.setOnClickListener(v -> selectTab(index));
        // New tabs start in the plain state.
        tabStyles.get(index).apply(false);
    }

    /**
     * Marks tab index as selected and shows its page.
     */
    public void selectTab(int index) {
        for (int i = 0; i < tabStyles.size(); i++) {
            tabStyles.get(i).apply(i == index);
        }
        // Keeps a text tab menu in step when one exists.
        if (topMenu != null) {
            topMenu.getTabBar().select(index);
        }
        showPage(index);
    }

    /**
     * Shows page index and hides the others; a page is attached the first time it shows.
     */
    public void showPage(int index) {
        // Out-of-range requests, -1 included, are ignored and leave currentPage unchanged.
        if (index < 0 || index >= pages.size()) {
            return;
        }
        // Example: with pages A, B and C where only A was shown, showPage(2) attaches C to
        // containerView, shows it and hides A, while B stays detached.
        for (int i = 0; i < pages.size(); i++) {
            BaseSubview page = pages.get(i);
            if (i == index) {
                if (!page.isAttached()) {
                    page.attachTo(containerView);
                }
                page.setShown(true);
            } else if (page.isAttached()) {
                page.setShown(false);
            }
        }
        currentPage = index;
    }

    /**
     * Shows the page without restyling any tab.
     */
    public void selectPage(int index) {
        showPage(index);
    }

    public int getCurrentPage() {
        return currentPage;
    }
}
