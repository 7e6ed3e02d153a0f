/*
 * Builds the shared shell for the main screen's pages: it inflates one base layout, attaches
 * headers through a layout helper, and can build a top bar with optional message and "more"
 * buttons. The "more" button opens a popup menu whose items depend on edu mode and the add-user
 * permission; the add-user item loads the department into AppConfig first when it is missing.
 * setHeader, initTopBar and getStub all use headerHelper, which is assigned only in onInitView, so
 * onInitView must run before any of them. When the page becomes visible, onShowChanged restyles
 * the status bar using the color stored by initTopBar.
 */
package com.quanevan.tyty.qpinst.activity.main;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import com.quanevan.common.UI.BaseSubview;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.UI.base.BasePresenter;
import com.quanevan.common.UI.base.PageView;
import com.quanevan.common.Utils.statusbar.StatusBarSpaceView;
import com.quanevan.common.Utils.statusbar.StatusBarUtils;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.common.ResponseChecker2;
import com.quanevan.service.social.model.department.DepartmentResponse;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.app.permission.AppPermission;
import com.quanevan.tyty.common.ui.base.BaseHeader;
import com.quanevan.tyty.common.ui.webview.main.MainHost;
import com.quanevan.tyty.commonqp.customview.popupmenuview.LSPopupContainerPort;
import com.quanevan.tyty.commonqp.customview.popupmenuview.LSSheetMenuPort;
import com.quanevan.tyty.commonqp.customview.popupmenuview.LSPopupMenu.PopupMenuBuilder;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.Utils.ScanHelper;
import com.quanevan.tyty.inst.activity.main.ClassroomNavigator;
import com.quanevan.tyty.inst.ui.common.SubviewLayoutHelper;
import com.quanevan.tyty.qpinst.activity.AddUserPortActivity;
import com.quanevan.tyty.qpinst.ui.common.TopBar;
import com.quanevan.tyty.qpinst.ui.common.customView.BaseImageButton;
import com.quanevan.tyty.qpinst.ui.msgcenter.MessageCenterActivityPort;
import solid.ren.skinlibrary.b.i;

public class MainSubview<V extends PageView, P extends BasePresenter<V>> extends BaseSubview<V, P> {
    private StatusBarSpaceView statusBarSpace;
    private TopBar topBar;
    private SubviewLayoutHelper headerHelper;
    private View rightParent;
    /**
     * Default tint for onShowChanged when initTopBar is never called; initTopBar overwrites it.
     */
    private int statusBarColor = i.a(R.color.ls_new_color_bg);
    /**
     * Returned by getHost; onInviteClick casts it to ClassroomNavigator, so the invite item needs
     * a host that implements that type.
     */
    protected MainHost webHost;
    private ImageView pageBg;

    public MainSubview(BaseActivity activity, MainHost webHost) {
        super(activity, R.layout.main_subview_base_layout);
        this.webHost = webHost;
    }

    @Override
    protected void onInitView(){
        super.onInitView();
        headerHelper = new SubviewLayoutHelper(getActivity(), getContentView());
        rightParent = findView(R.id.right_parent);
        statusBarSpace = findView(R.id.status_bar);
        pageBg = findView(R.id.ivPageBg);
        // GONE rather than INVISIBLE, so outside edu mode the background takes no layout space.
        pageBg.setVisibility(AppConfig.isEduMode()? View.VISIBLE:View.GONE);
    }

    public void setHeader(BaseHeader header) {
        headerHelper.attachHeader(header);
    }

    public TopBar getTopBar() {
        return topBar;
    }

    /**
     * Each call creates a new TopBar and attaches it as the header, replacing any earlier bar. The
     * caller's header, or a DefaultHeader when it is null, becomes the bar's inner content. The
     * buttons are added message first, then more.
     */
    public void initTopBar(BaseHeader header, int statusBarColor, boolean includeMsg, boolean includeMore) {
        // Kept so that onShowChanged tints the status bar with the same color as the bar.
        this.statusBarColor = statusBarColor;

        topBar = new TopBar();
        topBar.setBarColor(statusBarColor);

        // 顶部bar
        setHeader(topBar);

        // default header
        if (header == null) {
            DefaultHeader def = new DefaultHeader(getActivity());
            topBar.setInnerHeader(def);
            def.setup();
        } else {
            topBar.setInnerHeader(header);
        }

        if (includeMsg) {
            // message
            BaseImageButton btnbar = topBar.addButton(R.drawable.ls_edu_portrait_homepage_message_icon, 0);
            btnbar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onMessageClick();
                }
            });

        }

        if (includeMore) {
            // more
            BaseImageButton btnbar = topBar.addButton(R.drawable.ls_edu_portrait_homepage_more_icon, 0);
            btnbar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // btnbar is captured here as the popup anchor, so the menu opens next to the
                    // button that was tapped.
                    showMorePopup(btnbar);
                }
            });
        }
    }

    private void onMessageClick() {
        MessageCenterActivityPort.open(getActivity());
    }

    /**
     * Scan is always offered. Invite appears only outside edu mode, and add-user only in edu mode
     * with AppPermission.canAddUser(). In edu mode without that permission, scan is the only item.
     */
    private void showMorePopup(View anchor) {
        // A new ScanHelper is created for each popup and captured by the scan item's lambda.
        ScanHelper scanHelper = new ScanHelper(getActivity());
        final PopupMenuBuilder builder = new PopupMenuBuilder();
        builder.addItem(i.c(R.string.button_scan), true, v -> onScanClick(scanHelper, v));
        if(!AppConfig.isEduMode()) {
            builder.addItem(i.c(R.string.button_class_invite), true, v -> onInviteClick(v));
        }
        if(AppConfig.isEduMode() && AppPermission.canAddUser()){
            builder.addItem(i.c(R.string.button_tjxy), true, v -> onAddUserClick(v));
        }

        builder.setPadding(AppConfig.DisplayConfig.screenAdapter.scale(5))
                .setStyle(LSSheetMenuPort.Style.itemStyle)
                .setOffset(0)
                .setWidth(180)
                .setGravity(LSSheetMenuPort.PopwindowGravity.Right)
                .create(getActivity(), anchor)
                .show(LSPopupContainerPort.eDirection.eBottomRight);
    }

    private static void onScanClick(ScanHelper scanHelper, View v) {
        scanHelper.startScan();
    }

    private void onInviteClick(final View v) {
        ClassroomNavigator nav = (ClassroomNavigator) getHost();
        final String title = i.c(R.string.button_class_invite);
        nav.openInvite(title);
    }

    private void onAddUserClick(final View v) {

        ClassroomNavigator nav = (ClassroomNavigator) getHost();
        // The department is cached in AppConfig. When it is absent, it is fetched first, and
        // AddUserPortActivity opens only after that load succeeds.
        if(AppConfig.department == null) {
            CourseService.departmentService.getDepartment((s, e) -> onDepartmentLoaded(s, e));
        } else {
            AddUserPortActivity.start(getActivity());
        }
    }

    /**
     * Nothing opens if ResponseChecker2.check rejects the response or the response has no
     * department. AppConfig.department then stays null, so the next tap fetches again.
     */
    private void onDepartmentLoaded(final DepartmentResponse s, Exception e) {
        if (ResponseChecker2.check(getActivity(), s, e, i.c(R.string.tst_q_qiu), false, true)) {
            if (s.department != null) {
                AppConfig.department = s.department;
                AddUserPortActivity.start(getActivity());
            }
        }
    }

    public ViewStub getStub(int layoutId) {
        return headerHelper.getViewStub(layoutId);
    }

    public MainHost getHost() {
        return webHost;
    }

    @Override
    public void onShowChanged(boolean showHide) {
        super.onShowChanged(showHide);
        if(showHide) {
            // without a status bar spacer the window itself is adjusted, otherwise the bar is tinted
            if(statusBarSpace.getVisibility() == View.GONE) {
                StatusBarUtils.clearColor(getActivity().getWindow());
                StatusBarUtils.applyImmersive(getActivity().getWindow());
            }else {
                StatusBarUtils.setColor(getActivity(), statusBarColor);
            }

        }
    }

}
