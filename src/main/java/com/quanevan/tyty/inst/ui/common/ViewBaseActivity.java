/*
 * Activity base that builds its screen in code: a vertical LinearLayout with a header FrameLayout
 * on top and a content FrameLayout filling the rest. A header comes either from a HeaderView's
 * createView or from an inflated layout. An ActionBarFactory goes into the PageHeader's right area
 * when there is one. Content is inflated into contentContainer, either replacing or appending, and
 * all the content getters return that same container. Presenter setup stays in BaseMVPActivity,
 * whose onCreate runs before the layout is built.
 */
package com.quanevan.tyty.inst.ui.common;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.quanevan.common.UI.activity.BaseMVPActivity;
import com.quanevan.common.UI.base.BasePresenter;
import com.quanevan.common.UI.base.PageView;
import com.quanevan.tyty.inst.ui.common.bar.ActionBarFactory;
import com.quanevan.tyty.inst.ui.common.header.HeaderView;
import com.quanevan.tyty.inst.ui.common.header.PageHeader;

/**
 * Page with a header on top and a content container below. The header is a HeaderView
 * (setHeader) or a layout (setHeaderLayout); an ActionBarFactory adds its buttons to the header's
 * right area. The content is a layout (setContentLayout) or subviews attached to
 * getContentContainer(). A presenter comes from createPresenter(), as in BaseMVPActivity.
 */
public class ViewBaseActivity<V extends PageView, P extends BasePresenter<V>> extends BaseMVPActivity<V, P> {

    /**
     * rootLayout holds headerContainer as child 0 and contentContainer as child 1; subclasses may
     * insert rows between them.
     */
    protected LinearLayout rootLayout;
    protected FrameLayout headerContainer;
    protected FrameLayout contentContainer;
    /**
     * Null until setHeader runs, and set back to null by setHeaderLayout.
     */
    protected HeaderView header;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The containers exist only after this method, so subclasses must use them after
        // super.onCreate.
        super.onCreate(savedInstanceState);
        rootLayout = new LinearLayout(this);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        headerContainer = new FrameLayout(this);
        rootLayout.addView(headerContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        contentContainer = new FrameLayout(this);
        // Height 0 with weight 1 gives the content all the height left under the header.
        rootLayout.addView(contentContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(rootLayout);
        // A subclass that returns a non-zero id gets its layout without calling setContentLayout
        // itself.
        if (getLayoutId() != 0) {
            setContentLayout(getLayoutId());
        }
    }

    /**
     * A layout put into the content container when the page is created; 0 for none.
     */
    protected int getLayoutId() {
        return 0;
    }

    // ---- header ----

    /**
     * Replaces the header with this one.
     */
    public void setHeader(HeaderView header) {
        this.header = header;
        // The old header views are removed before the new one is added, so the container holds one
        // header at a time; header must not be null.
        headerContainer.removeAllViews();
        headerContainer.addView(header.createView(this, headerContainer));
    }

    /**
     * setHeaderAction and addHeader(HeaderView) are other names for setHeader, with the same
     * replacing behaviour.
     */
    public void setHeaderAction(HeaderView header) {
        setHeader(header);
    }

    public void addHeader(HeaderView header) {
        setHeader(header);
    }

    public HeaderView getHeader() {
        return header;
    }

    /**
     * Puts the action bar into the header's right area (or the header container when the header
     * is a layout).
     */
    public void addActionBar(ActionBarFactory actionBar) {
        // Falls back to headerContainer when the header is not a PageHeader, has no right area, or
        // was replaced by a layout. In that case the bar becomes another child of the FrameLayout
        // and is drawn over the header views.
        if (header instanceof PageHeader && ((PageHeader) header).getRightLayout() != null) {
            actionBar.attachTo(((PageHeader) header).getRightLayout());
        } else {
            actionBar.attachTo(headerContainer);
        }
    }

    public void addHeader(ActionBarFactory actionBar) {
        addActionBar(actionBar);
    }

    /**
     * Uses a layout as the header, replacing any header.
     */
    public void setHeaderLayout(int layoutId) {
        // Cleared so that addActionBar uses the container and getHeader returns null for a layout
        // header.
        header = null;
        headerContainer.removeAllViews();
        getLayoutInflater().inflate(layoutId, headerContainer, true);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findHeaderView(int id) {
        // The cast is unchecked, so a wrong T shows up as a ClassCastException where the result is
        // assigned; the search covers only the header area.
        return (T) headerContainer.findViewById(id);
    }

    public <T extends View> T getView(int id) {
        return findView(id);
    }

    // ---- content ----

    public FrameLayout getContentView() {
        // All seven content getters below return the same contentContainer.
        return contentContainer;
    }

    public FrameLayout getContentContainer() {
        return contentContainer;
    }

    public FrameLayout getContentLayout() {
        return contentContainer;
    }

    public FrameLayout getContainer() {
        return contentContainer;
    }

    public FrameLayout getContainerLayout() {
        return contentContainer;
    }

    public FrameLayout getBodyLayout() {
        return contentContainer;
    }

    public FrameLayout getContentFrame() {
        return contentContainer;
    }

    /**
     * Inflates the layout into the content container, replacing what it held.
     */
    public void setContentLayout(int layoutId) {
        setContentLayout(layoutId, false);
    }

    /**
     * With append the layout is added after what the content container holds; otherwise it
     * replaces it.
     */
    public void setContentLayout(int layoutId, boolean append) {
        if (!append) {
            // Without append the old views are removed first; with append the FrameLayout stacks
            // the new layout over them.
            contentContainer.removeAllViews();
        }
        getLayoutInflater().inflate(layoutId, contentContainer, true);
    }

    /**
     * colorRes is a colour resource id.
     */
    public void setContentBackground(int colorRes) {
        // Resolves the colour resource through getResources and paints only the content area, not
        // the header.
        contentContainer.setBackgroundColor(getResources().getColor(colorRes));
    }

    /**
     * drawableRes is drawn behind the header and the content.
     */
    public void setBackgroundImage(int drawableRes) {
        // Set on rootLayout, so it shows wherever the header or content has no opaque background
        // of its own.
        rootLayout.setBackgroundResource(drawableRes);
    }

    // ---- back ----

    /**
     * What the header's back button does; by default the same as the system back key.
     */
    public void backPressed() {
        // Subclasses override this to change the header's back action without touching the system
        // key.
        onBackPressed();
    }
}
