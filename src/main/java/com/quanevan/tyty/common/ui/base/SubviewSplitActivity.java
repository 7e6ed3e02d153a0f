/*
 * Extends the split layout with tabbed content in the client area. onCreate builds a SubviewHelper
 * over clientLayout, and each tab view is registered with it together with the BaseSubview it
 * shows. A tab can also carry backgrounds, margins, a subtitle or a click listener. Alternatively,
 * a single BaseSubview can be placed directly in the client area through setSubviewContent. Both
 * the helper and that single content receive resume, pause, stop and destroy after the base
 * class's own handling. subviewHelper is null before onCreate and after onDestroy, so the tab
 * methods only work in between.
 */
package com.quanevan.tyty.common.ui.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quanevan.common.UI.BaseSubview;
import com.quanevan.common.UI.SubviewHelper;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.UI.base.BasePresenter;
import com.quanevan.tyty.common.R;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.TabItemHolder;
import com.quanevan.tyty.common.ui.BookItemViewUtil;
import com.quanevan.tyty.commonqp.PortChooser;

/**
 * 显示BaseSubview的SplitActivity
 */
public class SubviewSplitActivity<V extends com.quanevan.common.UI.base.PageView, P extends BasePresenter<V>> extends SplitActivityBase<V, P> {

    protected SubviewHelper subviewHelper;
    /**
     * Single content shown by setSubviewContent, kept apart from the helper's tabs.
     */
    BaseSubview subviewContent;

    /**
     * This activity under the names subclasses hand to their subviews, and the left layout under
     * its other name (set in onCreate).
     */
    protected final BaseActivity activityHost = this;
    protected final BaseActivity subviewHost = this;
    protected final BaseActivity hostActivity = this;
    protected android.view.ViewGroup leftPanel;

    public SubviewSplitActivity() {
    }

    public SubviewSplitActivity(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built over clientLayout, which super.onCreate has just looked up.
        subviewHelper = new SubviewHelper(clientLayout);
        // leftPanel and leftLayout refer to the same view.
        leftPanel = leftLayout;
        if (AppConfig.isPadMode()) {
            // In pad mode the helper gets a padding of 32 on the left and right and none on the
            // top or bottom.
            subviewHelper.setPadding(32, 0, 32, 0);
        }
    }

    protected void setSubviewLayout(int layoutId){
        // Whatever the client area held, tab content included, is removed and replaced by the
        // inflated layout.
        clientLayout.removeAllViews();
        getLayoutInflater().inflate(layoutId, clientLayout, true);
    }

    protected void setSubviewContent(BaseSubview content) {
        subviewContent = content;

        // Existing client views are removed before the new content attaches to clientLayout.
        clientLayout.removeAllViews();
        subviewContent.attachTo(clientLayout);
    }

    protected SubviewHelper getSubviewHelper() {
        return subviewHelper;
    }

    public void setTab(TabItemHolder titleView, String title, BaseSubview subview, View.OnClickListener listener) {
        titleView.titleView.setText(title);
        BookItemViewUtil.applyStyle((TextView) titleView.titleView);
        // btn_default is the selected background, the cursor background is chosen by PortChooser,
        // and the listener is kept.
        showTab(titleView, R.drawable.btn_default, PortChooser.chooseResource(R.drawable.left_btn_select_bg, R.drawable.ls_first_level_tab_cursor_bg), subview, listener);
    }

    public void setTabWithSubtitle(TabItemHolder titleView, String title, String subTitle, BaseSubview subview, View.OnClickListener listener) {
        titleView.titleView.setText(title);
        BookItemViewUtil.applyStyle((TextView) titleView.titleView);
        showTabWithSubtitle(titleView, R.drawable.btn_default, PortChooser.chooseResource(R.drawable.left_btn_select_bg, R.drawable.ls_first_level_tab_cursor_bg), subview, subTitle, listener);
    }

    public void setTabNoListener(TabItemHolder titleView, String title, BaseSubview subview) {
        titleView.titleView.setText(title);
        BookItemViewUtil.applyStyle((TextView) titleView.titleView);
        // Both backgrounds go through PortChooser, one of the cursor choices is 0, and the
        // listener is null.
        showTab(titleView, PortChooser.chooseBackgroundResource(R.drawable.btn_default, R.drawable.btn_white_corner_35), PortChooser.chooseResource(R.drawable.left_btn_select_bg, 0), subview, null);
    }

    public void setTabWithSubtitleNoListener(TabItemHolder titleView, String title, BaseSubview subview, String subTitle) {
        titleView.titleView.setText(title);
        BookItemViewUtil.applyStyle((TextView) titleView.titleView);
        showTabWithSubtitle(titleView, PortChooser.chooseBackgroundResource(R.drawable.btn_default, R.drawable.btn_white_corner_35), PortChooser.chooseResource(R.drawable.left_btn_select_bg, 0), subview, subTitle, null);
    }

    public void setTabWithMarginsNoListener(TabItemHolder titleView, String title, int leftMargin, int topMargin, int rightMargin, int bottomMargin, BaseSubview subview) {
        titleView.titleView.setText(title);
        BookItemViewUtil.applyStyle((TextView) titleView.titleView);
        // No background resources are passed; the margins go to the helper instead.
        showTabWithMargins(titleView, leftMargin, topMargin, rightMargin, bottomMargin, subview, null);
    }

    public void setTabByResId(TabItemHolder titleView, int titleResId, BaseSubview subview) {
        // Resolves the title from a resource id, then behaves exactly as setTabNoListener.
        String title = solid.ren.skinlibrary.b.i.c(titleResId);
        setTabNoListener(titleView, title, subview);
    }

    public void setTabByResIdWithSubtitle(TabItemHolder titleView, int titleResId, BaseSubview subview, String subtitile) {
        String title = solid.ren.skinlibrary.b.i.c(titleResId);
        setTabWithSubtitleNoListener(titleView, title, subview, subtitile);
    }

    public void showTab(TabItemHolder titleView, int selectBgResId, int cursorBgResId, BaseSubview subview, View.OnClickListener clickListener) {
        // The tab view is made visible before it is registered with the helper, together with its
        // cursor view, backgrounds, content and listener.
        titleView.titleView.setVisibility(View.VISIBLE);
        subviewHelper.addItem(titleView.titleView, titleView.cursorView, selectBgResId, cursorBgResId, subview, clickListener);
    }

    public void showTabWithSubtitle(TabItemHolder titleView, int selectBgResId, int cursorBgResId, BaseSubview subview, String subtitle, View.OnClickListener clickListener) {
        titleView.titleView.setVisibility(View.VISIBLE);
        subviewHelper.addItemWithSubtitle(titleView.titleView, titleView.cursorView, selectBgResId, cursorBgResId, subview, subtitle, clickListener);
    }

    public void showTabWithMargins(TabItemHolder titleView, int leftMargin, int topMargin, int rightMargin, int bottomMargin, BaseSubview subview, View.OnClickListener clickListener) {
        titleView.titleView.setVisibility(View.VISIBLE);

        subviewHelper.addItemWithMargins(titleView.titleView, titleView.cursorView, leftMargin, topMargin, rightMargin, bottomMargin, subview, clickListener);
    }

    public void setTabTextWithMargins(TabItemHolder titleView, String title, int leftMargin, int topMargin, int rightMargin, int bottomMargin, BaseSubview subview, View.OnClickListener clickListener) {
        // Unlike showTabWithMargins, this neither changes visibility nor styles the title.
        titleView.titleView.setText(title);
        subviewHelper.addItemWithMargins(titleView.titleView, titleView.cursorView, leftMargin, topMargin, rightMargin, bottomMargin, subview, clickListener);
    }

    @Deprecated
    public void setTextTab(TextView textView, String title, BaseSubview subview) {
        textView.setText(title);
        BookItemViewUtil.applyStyle(textView);
        showViewAt(textView, R.drawable.btn_default, PortChooser.chooseResource(R.drawable.left_btn_select_bg, R.drawable.ls_first_level_tab_cursor_bg), subview);
    }

    @Deprecated
    public void showViewAt(View titleView, int selectBgResId, int cursorBgResId, BaseSubview subview) {
        titleView.setVisibility(View.VISIBLE);
        subviewHelper.addLegacyItem(titleView, selectBgResId, cursorBgResId, subview);
    }

    @Deprecated
    public void showView(View titleView, BaseSubview subview) {
        titleView.setVisibility(View.VISIBLE);
        subviewHelper.appendView(titleView, subview);
    }

    public void addSubview(View titleView, BaseSubview subview) {
        // Registers the view and its content with no backgrounds or listener; the view's
        // visibility is left as it is.
        subviewHelper.addView(titleView, subview, false);
    }

    /**
     * Shows title on the tab view (when it is a TextView), then adds it as addSubview does.
     */
    public void addSubview(View titleView, String title, BaseSubview subview) {
        setTabText(titleView, title);
        addSubview(titleView, subview);
    }

    /**
     * As addSubview with a title; tag is kept as the tab view's tag.
     */
    public void addSubview(View titleView, int titleResId, BaseSubview subview, String tag) {
        // The tag is set before the tab is registered, so the helper already sees it on the view.
        titleView.setTag(tag);
        addSubview(titleView, solid.ren.skinlibrary.b.i.c(titleResId), subview);
    }

    /**
     * Shows title on a tab view: a TextView, or a ScrollButton's text.
     */
    private void setTabText(View tabView, String title) {
        // Views that are neither a TextView nor a ScrollButton are left untouched, and the caller
        // still adds them as tabs.
        TextView textView = null;
        if (tabView instanceof TextView) {
            textView = (TextView) tabView;
        } else if (tabView instanceof com.quanevan.tyty.common.customView.ScrollButton) {
            // For a ScrollButton, the title goes into its contentView.
            textView = ((com.quanevan.tyty.common.customView.ScrollButton) tabView).contentView;
        }
        if (textView != null) {
            textView.setText(title);
            BookItemViewUtil.applyStyle(textView);
        }
    }

    public void addTab(View titleView, String title, BaseSubview subview) {
        addSubview(titleView, title, subview);
    }

    public void setupButton(View button, String title, BaseSubview subview, String tag) {
        // Same as addSubview with a title, except the tag is set first.
        button.setTag(tag);
        addSubview(button, title, subview);
    }

    public void setupButton(View button, int titleResId, BaseSubview subview, String tag) {
        setupButton(button, solid.ren.skinlibrary.b.i.c(titleResId), subview, tag);
    }

    /**
     * As setupButton, with a listener that runs after the tab has been selected.
     */
    public void setupButton(View button, String title, String tag, BaseSubview subview, View.OnClickListener listener) {
        button.setTag(tag);
        setTabText(button, title);
        // Registered with a null cursor view and 0 for both background resources.
        subviewHelper.addItem(button, null, 0, 0, subview, listener);
    }

    /**
     * Tab view for content the subclass switches through its own tab bar (no title is set).
     */
    public void bindTabContent(View tabView, BaseSubview content) {
        // No title is set; the tab view keeps whatever it already shows.
        addSubview(tabView, content);
    }

    public void setLabel(TextView view, int textResId) {
        view.setText(solid.ren.skinlibrary.b.i.c(textResId));
        BookItemViewUtil.applyStyle(view);
    }

    /**
     * Clickable views are drawn at full strength, others dimmed.
     */
    public void setClickEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
        // Example: a disabled view is drawn at alpha 0.5.
        view.setAlpha(enabled ? 1f : 0.5f);
    }

    /**
     * A page without the left list: only the client area shows.
     */
    public void prepareSplitView() {
        // Only list_container is hidden; the client area is left unchanged.
        setListHidden(true);
    }

    public TextView setTitleText(String title) {
        return setTitle(title);
    }

    public void showSubviewContent(BaseSubview subview) {
        // Skips the attach when the subview reports that it is already attached, so repeated calls
        // do not attach it twice.
        if (!subview.isAttached()) {
            subview.attachTo(clientLayout);
        }
    }

    public void setSubviewHelperOffset(int offset) {
        subviewHelper.setOffset(offset);
    }

    public void scrollToTitle(String title) {
        int index = subviewHelper.findTitleIndex(title);
        // A negative result falls back to 0, the first tab.
        index = index >= 0 ? index : 0;
        subviewHelper.setOffset(index);
    }

    /**
     * Root of the layout placed above the tab content by setContentLayout (a page's own header).
     */
    protected View rootView;

    /**
     * Inflates a page's own header layout into the left column and keeps its root as rootView.
     */
    protected void setContentLayout(int layoutId) {
        leftLayout.removeAllViews();
        // Inflated with attachToRoot false so that the call returns the layout's own root. That
        // root is then added to leftLayout and kept as rootView.
        rootView = getLayoutInflater().inflate(layoutId, leftLayout, false);
        leftLayout.addView(rootView);
    }

    /**
     * The client area that shows the tab content.
     */
    public View getContentView() {
        return clientLayout;
    }

    public void selectTabIndex(int index) {
        // Same call as setSubviewHelperOffset; the index is passed through unchanged.
        subviewHelper.setOffset(index);
    }

    /**
     * A single list shown in the client area without tabs.
     */
    public void setListFragment(BaseSubview content) {
        setSubviewContent(content);
    }

    @Override
    public void onResume() {
        // The helper and the single content resume after the base class has resumed contentHelper.
        super.onResume();
        if (subviewHelper != null) {
            subviewHelper.resume();
        }
        if (subviewContent != null) {
            subviewContent.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (subviewHelper != null) {
            subviewHelper.pause();
        }
        if (subviewContent != null) {
            subviewContent.pause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (subviewHelper != null) {
            subviewHelper.stop();
        }
        if (subviewContent != null) {
            subviewContent.stop();
        }
    }

    @Override
    protected void onDestroy() {
        // Both are destroyed after the base class, then set to null, so the null checks in the
        // other lifecycle methods skip them afterwards.
        super.onDestroy();

        if (subviewHelper != null) {
            subviewHelper.destroy();
            subviewHelper = null;
        }
        if (subviewContent != null) {
            subviewContent.destroy();
            subviewContent = null;
        }
    }
}
