/*
 * Base activity for a split screen with a left column, a client area, a header and a close button.
 * The content layout is fixed at construction, by default chosen through PortChooser from two
 * variants. onCreate sets that layout, inflates the header stub, wires the close button and looks
 * up the left, client and background views, so those fields stay null until then. The left column
 * is filled either from a layout or from a BaseSubview kept in contentHelper. contentHelper is
 * paused, resumed, stopped and destroyed along with the activity. createPresenter returns null.
 */
package com.quanevan.tyty.common.ui.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quanevan.common.UI.BaseSubview;
import com.quanevan.common.UI.activity.BaseMVPActivity;
import com.quanevan.common.UI.base.BasePresenter;
import com.quanevan.tyty.common.R;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.ColorFiltImageView;
import com.quanevan.tyty.common.ui.BookItemViewUtil;
import com.quanevan.tyty.commonqp.PortChooser;
import com.zhy.autolayout.AutoRelativeLayout;

public class SplitActivityBase<V extends com.quanevan.common.UI.base.PageView, P extends BasePresenter<V>> extends BaseMVPActivity<V, P> {

    protected ViewGroup leftLayout;
    protected ViewGroup leftContainer;
    protected ViewGroup listContainer;  // 包含列表，背景等
    protected ViewGroup clientLayout;
    protected ColorFiltImageView closeButton;
    protected AutoRelativeLayout closeGroupLayout;
    protected TextView closeTextView;

    private ImageView bgImageView;
    private TextView titleView;
    /**
     * Set only by the constructors and read once, in onCreate.
     */
    private int layoutResId;
    /**
     * Holds the left column's content when it is set through setLeftHelper; it is destroyed and
     * cleared whenever the left column is cleared.
     */
    protected BaseSubview contentHelper;
    /** This activity, handed to the subviews a subclass builds. */
    protected final com.quanevan.common.UI.activity.BaseActivity hostActivity = this;

    public SplitActivityBase() {
        // PortChooser picks between the two split-base layouts.
        this(PortChooser.chooseResource(R.layout.activity_split_base, R.layout.activity_split_base_port));
    }

    public SplitActivityBase(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    @Deprecated
    protected void setLeftButtonListLayout() {
        setLeftLayout(PortChooser.chooseResource(R.layout.view_left_button_list, R.layout.view_left_button_list_port));
    }

    protected void setLeftTabListLayout() {
        setLeftLayout(R.layout.view_left_tab_list_port);
    }

    protected void setLeftButtonLayout() {
            setLeftLayout(R.layout.view_left_button_list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every findViewById below searches the layout set here, so this must come first.
        setContentView(layoutResId);

        inflateHeaderStub();

        initCloseButton();

        leftLayout = (ViewGroup) findViewById(R.id.split_base_left_layout);
        leftContainer = (ViewGroup) findViewById(R.id.split_base_left_container);
        clientLayout = (ViewGroup) findViewById(R.id.split_base_client_layout);
        bgImageView = (ImageView) findViewById(R.id.split_base_bg_iv);
    }

    public void closeActivity() {
        finish();
    }

    protected void initCloseButton() {
        closeGroupLayout = (AutoRelativeLayout) findViewById(R.id.activity_close_group_layout);
        closeButton = (ColorFiltImageView) findViewById(R.id.activity_close_btn);
        solid.ren.skinlibrary.b.i.a(closeButton, PortChooser.chooseBackgroundResource(R.drawable.ls_new_style_back_btn, R.drawable.ls_new_back_icon));
        closeTextView = (TextView) findViewById(R.id.activity_close_tv);

        if (closeTextView != null) {
            // Clicking the text label goes through onCloseClick, which also notifies
            // AppConfig.backHandler. Clicking the image button only calls closeActivity.
            closeTextView.setOnClickListener(this::onCloseClick);
        }
        // closeButton is used without a null check, so the layout must contain activity_close_btn.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity();
            }
        });

        // setListBackgroundColor and resetCloseButton depend on this lookup.
        listContainer = (ViewGroup) findView(R.id.list_container);
    }

    private void onCloseClick(View v) {
        AppConfig.backHandler.onBackRequested();
        // Reuses the button's own click listener, so the activity finishes after the back handler
        // has been told.
        closeButton.callOnClick();
    }

    protected void inflateHeaderStub() {
        //加载标题栏
        ViewStub headerbase = (ViewStub) findViewById(R.id.header_base_title_content_stub);

        // A ViewStub is removed from its parent once inflated, so a repeated lookup finds nothing
        // and the call does nothing.
        if (headerbase != null) {
            headerbase.inflate();
        }
    }

    protected void hideLeftLayout() {
        if (leftLayout != null) {
            leftLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Looks the title view up on every call. When the header has no such view, nothing changes and
     * null is returned.
     */
    public TextView setTitle(String title) {
        titleView = (TextView) findView(R.id.header_base_title_bar);
        if (titleView != null) {
            titleView.setText(title);
            BookItemViewUtil.applyStyles(new TextView[]{titleView});
            titleView.setVisibility(View.VISIBLE);
        }

        return titleView;
    }

    public TextView setTitleText(String title) {
        return setTitle(title);
    }

    public TextView setTitleCentered(String title) {
        titleView = (TextView) findView(R.id.header_base_title_bar);
        // The layout params must be AutoRelativeLayout.LayoutParams. The RIGHT_OF rule is cleared
        // (anchor 0) and the title is centred in its parent.
        AutoRelativeLayout.LayoutParams params = (AutoRelativeLayout.LayoutParams) titleView.getLayoutParams();
        params.addRule(RelativeLayout.RIGHT_OF, 0);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleView.setLayoutParams(params);
        if (titleView != null) {
            titleView.setText(title);
            BookItemViewUtil.applyStyles(new TextView[]{titleView});
            titleView.setVisibility(View.VISIBLE);
        }

        return titleView;
    }

    public View setTitleWithIcon(String title, int iconId, View.OnClickListener onClickListener) {
        ViewStub stub = (ViewStub) findView(R.id.header_base_title_content_stub);
        // The stub's layout is swapped to title_with_icon_layout before it is inflated; the icon
        // view is returned.
        stub.setLayoutResource(R.layout.title_with_icon_layout);
        stub.inflate();
        titleView = (TextView) findView(R.id.header_base_title_bar);
        ColorFiltImageView iconView = (ColorFiltImageView) findView(R.id.iv_icon);
        if (titleView != null) {
            titleView.setText(title);
            BookItemViewUtil.applyStyles(new TextView[]{titleView});
        }
        if (iconView != null) {
            solid.ren.skinlibrary.b.i.a(iconView, iconId);
            iconView.setOnClickListener(onClickListener);
        }
        return iconView;
    }

    protected void setLeftLayout(int layoutId) {
        // The left column is emptied, and any contentHelper destroyed, before the new layout is
        // inflated into it.
        clearLeftContent();
        getLayoutInflater().inflate(layoutId, leftLayout, true);
    }

    protected void setLeftHelper(BaseSubview helper) {
        // The previous helper is destroyed before the new one is stored, so only one helper owns
        // the left column at a time.
        clearLeftContent();
        contentHelper = helper;
        contentHelper.attachTo(leftLayout);
    }

    public void setLeftHidden(boolean hidden) {
        if (leftContainer != null) {
            // Acts on leftContainer, whereas hideLeftLayout acts on leftLayout. GONE takes the
            // view out of the layout, not just out of sight.
            leftContainer.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
    }


    public void setListHidden(boolean hidden) {
        // Looks list_container up again instead of using the listContainer field.
        View list_container = findView(R.id.list_container);
        if (list_container != null) {
            list_container.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
    }

    protected void clearLeftContent() {
        if (contentHelper != null) {
            contentHelper.destroy();
            contentHelper = null;
        }
        // leftLayout is used without a null check, so onCreate must have run.
        leftLayout.removeAllViews();
    }

    /**
     * 动态改变列表背景色
     *
     * @param color
     */
    public void setListBackgroundColor(int color) {
        listContainer.setBackgroundColor(solid.ren.skinlibrary.b.i.a(color));
    }

    public void setClientBackgroundColor(int color) {
        clientLayout.setBackgroundColor(solid.ren.skinlibrary.b.i.a(color));
    }

    protected void resetCloseButton(){
        if (closeTextView!=null) {
            closeTextView.setVisibility(View.GONE);
        }
        if (closeGroupLayout!=null){
            closeGroupLayout.setBackground(null);
        }
        // listContainer is used unchecked inside setListBackgroundColor.
        setListBackgroundColor(R.color.ls_transparent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The helper is paused after the activity's own onPause. onResume likewise resumes it
        // after the activity's own onResume.
        if (contentHelper != null) {
            contentHelper.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (contentHelper != null) {
            contentHelper.resume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (contentHelper != null) {
            contentHelper.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroyed after super.onDestroy and then set to null, so no later lifecycle call reaches
        // it.
        if (contentHelper != null) {
            contentHelper.destroy();
            contentHelper = null;
        }
    }

    @Override
    protected P createPresenter() {
        // Returns null, so this base class creates no presenter of its own.
        return null;
    }
}
