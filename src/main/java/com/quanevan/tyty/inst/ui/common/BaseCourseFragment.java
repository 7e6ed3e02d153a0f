/*
 * Builds a page frame in code: a header slot, a column-title row hidden until the first column is
 * added, and a content slot taking the rest of the height. The base lifecycle calls become empty
 * hooks: onInitView runs the five set-up hooks in order, onStartView calls onShown, and onDestroy
 * calls onRelease. The header, action-bar, column and content helpers all write into those three
 * containers, and most call getContentView first. Many methods are plain aliases for one another
 * or for the one activity passed in.
 */
package com.quanevan.tyty.inst.ui.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.quanevan.common.UI.BaseSubview;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.inst.customView.PullToRefreshListView;
import com.quanevan.tyty.inst.ui.common.bar.ActionBarFactory;
import com.quanevan.tyty.inst.ui.common.header.HeaderView;
import com.quanevan.tyty.inst.ui.common.header.PageHeader;

/**
 * A right-hand page: a header, an optional row of column titles and the content. Its view is
 * built in code; once it exists the set-up hooks run in this order: onInit, initView, setupView,
 * initContent, onCreateContent (subclasses override the one they use). onRelease runs on destroy.
 */
public class BaseCourseFragment extends BaseSubview {

    /**
     * The host activity: the context for every view made here and what every host getter returns.
     */
    protected final BaseActivity activity;
    protected LinearLayout rootLayout;
    protected FrameLayout headerContainer;
    protected LinearLayout columnLayout;
    protected FrameLayout contentContainer;
    protected HeaderView header;

    public BaseCourseFragment(BaseActivity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * layoutId names the page's frame; the frame is built in code (createView), so it is not inflated.
     */
    public BaseCourseFragment(BaseActivity activity, int layoutId) {
        this(activity);
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        rootLayout = new LinearLayout(activity);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        headerContainer = new FrameLayout(activity);
        rootLayout.addView(headerContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        columnLayout = new LinearLayout(activity);
        columnLayout.setVisibility(View.GONE);
        rootLayout.addView(columnLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        contentContainer = new FrameLayout(activity);
        // A height of 0 with weight 1 gives the content all the height left after the header and
        // the columns.
        rootLayout.addView(contentContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return rootLayout;
    }

    @Override
    protected void onInitView() {
        // Subclass hooks run after the base onInitView, in a fixed order. All of them are empty
        // here, so an override needs no super call.
        super.onInitView();
        onInit();
        initView();
        setupView();
        initContent();
        onCreateContent();
    }

    protected void onInit() {
    }

    protected void initView() {
    }

    public void setupView() {
    }

    protected void initContent() {
    }

    protected void onCreateContent() {
    }

    @Override
    protected void onStartView() {
        super.onStartView();
        // onShown runs on every start, not just once, so work placed there repeats each time the
        // page shows.
        onShown();
    }

    /**
     * Called each time the page is put on screen.
     */
    public void onShown() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        onRelease();
    }

    public void onRelease() {
    }

    /** Subscribes to a notification for as long as this page lives. */
    public void registerNotification(int messageId, com.quanevan.common.notify.NotifyListener listener) {
        subscribeNotification(messageId, listener);
    }

    // ---- hosts ----

    /** Starts an activity from the host activity; the callback gets its result. */
    public void startForResult(android.content.Intent intent, com.quanevan.common.UI.activity.ActivityResults.ResultCallback callback) {
        activity.startForResult(intent, callback);
    }

    public BaseActivity getHostActivity() {
        return activity;
    }

    public BaseActivity getOwnerActivity() {
        return activity;
    }

    public BaseActivity getViewContext() {
        return activity;
    }

    public LayoutInflater getInflater() {
        return LayoutInflater.from(activity);
    }

    // ---- header ----

    public void setHeader(HeaderView header) {
        // getContentView is called before any container is touched, because headerContainer and
        // the others are only set in createView.
        getContentView();
        this.header = header;
        // Any earlier header view is removed, so a second call replaces the header instead of
        // stacking a new one.
        headerContainer.removeAllViews();
        // The header builds its own view, given the activity and the container as its parent.
        headerContainer.addView(header.createView(activity, headerContainer));
    }

    public void addHeader(HeaderView header) {
        setHeader(header);
    }

    public void setSearchConditions(SearchConditions conditions) {
        // A SearchConditions is installed as the page header, replacing any other header.
        setHeader(conditions);
    }

    public void applySearchConditions(SearchConditions conditions) {
        setHeader(conditions);
    }

    /**
     * Puts the action bar into the header's right area, or above the content without a header.
     */
    public void addActionBar(ActionBarFactory actionBar) {
        getContentView();
        // Only a PageHeader with a right layout hosts the bar. Any other header, or none, gets the
        // bar placed straight into headerContainer next to the header view.
        if (header instanceof PageHeader && ((PageHeader) header).getRightLayout() != null) {
            actionBar.attachTo(((PageHeader) header).getRightLayout());
        } else {
            actionBar.attachTo(headerContainer);
        }
    }

    // ---- column titles ----

    /**
     * Adds a column title taking weight parts of the row; the row shows from the first column.
     */
    public TextView addColumn(String text, float weight) {
        getContentView();
        TextView view = new TextView(activity);
        view.setText(text);
        view.setGravity(android.view.Gravity.CENTER);
        // A width of 0 with a weight splits the row by weight: columns of weight 1 and 2 get a
        // third and two thirds of the width.
        columnLayout.addView(view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        columnLayout.setVisibility(View.VISIBLE);
        return view;
    }

    public TextView addClickableColumn(String text, float weight, View.OnClickListener listener) {
        TextView view = addColumn(text, weight);
        view.setOnClickListener(listener);
        return view;
    }

    public TextView addColumnTitle(String text, float weight) {
        return addColumn(text, weight);
    }

    public TextView addHeaderText(String text, float weight) {
        return addColumn(text, weight);
    }

    public TextView addHeaderColumn(int textRes, float weight) {
        return addColumn(activity.getString(textRes), weight);
    }

    /**
     * Lays the column row out again after columns were added.
     */
    public void layoutColumns() {
        // Unlike the other helpers, this one does not call getContentView, so columnLayout must
        // already exist.
        columnLayout.requestLayout();
    }

    // ---- content ----

    public FrameLayout getContentContainer() {
        getContentView();
        return contentContainer;
    }

    public FrameLayout getContentLayout() {
        return getContentContainer();
    }

    public FrameLayout getSubviewContainer() {
        return getContentContainer();
    }

    public View findViewInLayout(int id) {
        return getContentContainer().findViewById(id);
    }

    /**
     * Makes the content view of the given style and puts it into the content container.
     */
    public View createContentView(iRightBaseViewListener.eContentStyle style) {
        View view;
        switch (style) {
            case ePullToRefreshGrid:
                view = new PullToRefreshGridView(activity);
                break;
            case ePullToRefreshList:
            // ePullToRefreshList and any other style get a PullToRefreshListView.
            default:
                view = new PullToRefreshListView(activity);
                break;
        }
        // Each call adds another view that fills the container; earlier content views are not
        // removed.
        getContentContainer().addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    public View addContentView(iRightBaseViewListener.eContentStyle style) {
        return createContentView(style);
    }

    public void setVisible(View view, boolean visible) {
        // Hiding uses GONE, so the view also gives up its space in the layout.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
