/*
 * Adds a portrait layout and a set of thin helpers on top of the base split activity's title bar,
 * subview helper and client area. onCreate runs the base set-up, then the title-bar hook, then
 * initTitle, so the later steps work on a layout that already exists. Every title-row button goes
 * into the parent of the header title view, which is looked up on each call; when there is no
 * title view, the left container is used instead. setTopLayout rebuilds the view tree around the
 * client area's row, so it needs the layout in place. showSubview, showTab and selectTab are
 * aliases for the same offset call.
 */
package com.quanevan.tyty.commonqp.ui.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanevan.common.UI.BaseSubview;
import com.quanevan.common.UI.base.BasePresenter;
import com.quanevan.common.UI.base.PageView;
import com.quanevan.tyty.common.R;
import com.quanevan.tyty.common.ui.base.SubviewSplitActivity;

/**
 * Portrait twin of SubviewSplitActivity: always uses the portrait layout.
 */
public class SubviewSplitActivityPort<V extends PageView, P extends BasePresenter<V>> extends SubviewSplitActivity<V, P> {

    public SubviewSplitActivityPort() {
        super(R.layout.activity_split_base_port);
    }

    public SubviewSplitActivityPort(int layoutResId) {
        super(layoutResId);
    }

    /**
     * After the base set-up the title-bar hook setLeftTabListLayout runs, so subclasses can put
     * a menu button in the title bar instead of the default layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLeftTabListLayout();
        // The order matters: the base onCreate builds the views that setLeftTabListLayout and
        // initTitle then work on.
        initTitle();
    }

    /** Title set-up hook run at the end of onCreate (screens that set their title here). */
    protected void initTitle() {
    }

    public ImageView setTitleWithButton(String title, int iconResId, View.OnClickListener listener) {
        // This does the same as setTitleMenuButton and returns the ImageView that was added to the
        // title row.
        return setTitleMenuButton(title, iconResId, listener);
    }

    /** An icon button at the right of the title row. */
    public ImageView addTitleRightIcon(int iconResId) {
        ImageView button = new ImageView(this);
        button.setImageResource(iconResId);
        // Each call appends a new view, so calling it twice adds two icons; wrap-content params
        // size the button to its drawable.
        titleRow().addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return button;
    }

    /** Listens to an app notification until this screen is destroyed. */
    public void registerEvent(int eventId, com.quanevan.common.notify.NotifyListener listener) {
        registerNotify(eventId, listener);
    }

    public void showSubview(int index) {
        // Switches the shown subview through the base offset setter; showTab and selectTab make
        // the same call.
        setSubviewHelperOffset(index);
    }

    public void setContentBackground(int colorRes) {
        setBackgroundColorRes(colorRes);
    }

    /**
     * Portrait pages pass a colour for the client area; a layout id is inflated as in the base.
     */
    @Override
    protected void setSubviewLayout(int resId) {
        // getResourceTypeName gives the type part of the id, such as "color" for an R.color id or
        // "layout" for an R.layout id. An id the resources do not know throws
        // Resources.NotFoundException before either branch runs.
        if ("color".equals(getResources().getResourceTypeName(resId))) {
            // A colour id only paints the client area; nothing is inflated, so the current content
            // stays where it is.
            clientLayout.setBackgroundColor(getResources().getColor(resId));
        } else {
            super.setSubviewLayout(resId);
        }
    }

    public <T extends View> T findContentView(int id) {
        // The cast is unchecked: a wrong target type shows up as a ClassCastException where the
        // result is assigned, and an id that is not found gives null.
        return (T) findViewById(id);
    }

    public void setButtonLabel(TextView view, int textResId) {
        setLabel(view, textResId);
    }

    public void setupClickStyle(View view, boolean enabled) {
        setClickEnabled(view, enabled);
    }

    public void addTab(View button, String title, BaseSubview subview, String tag) {
        setupButton(button, title, subview, tag);
    }

    /** The row holding the title, where right-hand buttons are added; the title text stays. */
    private ViewGroup titleRow() {
        // The title view is looked up on every call rather than cached, so buttons follow
        // whichever header layout is inflated at that moment.
        View title = findViewById(com.quanevan.tyty.common.R.id.header_base_title_bar);
        if (title != null && title.getParent() instanceof ViewGroup) {
            return (ViewGroup) title.getParent();
        }
        // With no title view, or one whose parent is not a ViewGroup, buttons go into the left
        // container.
        return leftContainer;
    }

    public TextView addRightTextButton(String text, int textSizeSp) {
        TextView button = new TextView(this);
        button.setText(text);
        // setTextSize(float) reads its value as scaled pixels, so textSizeSp is used as sp.
        button.setTextSize(textSizeSp);
        titleRow().addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return button;
    }

    public ImageView setTitleMenuButton(String title, int iconResId, View.OnClickListener listener) {
        // The title text is set first; the button is then appended after the views already in the
        // row, so repeated calls add more buttons.
        setTitle(title);
        ImageView button = new ImageView(this);
        button.setImageResource(iconResId);
        button.setOnClickListener(listener);
        titleRow().addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return button;
    }

    public void onBackClick() {
        onBackPressed();
    }

    /**
     * Puts a layout (e.g. a tab bar) across the top, above the split row (left column and client
     * area), which fills the rest of the height.
     */
    public View setTopLayout(int layoutId) {
        // The client area's parent is the split row, and that row's own parent receives the new
        // column.
        ViewGroup row = (ViewGroup) clientLayout.getParent();
        ViewGroup parent = (ViewGroup) row.getParent();
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        // The column takes the row's index and layout params, so the surrounding layout keeps its
        // slot. The index is read while the row is still present: for example, a row at index 1
        // puts the column at 1 and pushes the row to 2.
        parent.addView(column, parent.indexOfChild(row), row.getLayoutParams());
        // The row must leave its old parent before it can be added to the column, because a view
        // with a parent makes addView throw IllegalStateException.
        parent.removeView(row);
        // Inflating with attachToRoot false makes the top layout's own params resolve against the
        // column without attaching it twice.
        View top = getLayoutInflater().inflate(layoutId, column, false);
        column.addView(top);
        // A height of 0 with weight 1 gives the row all the height left over after the top view.
        // Calling setTopLayout a second time nests another column, because the row's parent is
        // then the first column.
        column.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return top;
    }

    public void setBackgroundColorRes(int colorRes) {
        // Has the same effect as setContentBackground and as the colour branch of
        // setSubviewLayout.
        clientLayout.setBackgroundColor(getResources().getColor(colorRes));
    }

    public com.quanevan.common.UI.SubviewHelper getContentPanel() {
        // Returns the base getter's value; getSubviewContainer returns the subviewHelper field
        // directly.
        return getSubviewHelper();
    }

    public void addTabPage(View tabView, BaseSubview page) {
        // Pairs a tab view with its page through the base addSubview.
        addSubview(tabView, page);
    }

    public void showTab(int index) {
        setSubviewHelperOffset(index);
    }

    public <T extends View> T getView(int id) {
        return (T) findViewById(id);
    }

    /** The left panel, holding the tab buttons after setupLayout. */
    protected View contentView;
    /** Shows the selected tab (the first one when none was selected). */
    protected final TabHost tabHost = new TabHost();

    /**
     * Being an inner class, TabHost reads the activity's subviewHelper when show() runs, not when
     * tabHost is created along with the activity.
     */
    public class TabHost {
        public void show() {
            subviewHelper.start();
        }
    }

    /** Puts the tab button list into the left panel. */
    protected void setupLayout() {
        setLeftButtonListLayout();
        // contentView is only assigned here, so it stays null until setupLayout runs.
        contentView = leftLayout;
    }

    public void selectTab(int index) {
        setSubviewHelperOffset(index);
    }

    public void setHeaderTitle(String title) {
        setTitle(title);
    }

    public com.quanevan.common.UI.SubviewHelper getSubviewContainer() {
        return subviewHelper;
    }

    /** 1: the content alone, without the left column; 0: with it. */
    public void setLayoutType(int type) {
        // Any value other than 1 shows the left column, so 2 behaves like 0.
        setLeftHidden(type == 1);
    }
}
