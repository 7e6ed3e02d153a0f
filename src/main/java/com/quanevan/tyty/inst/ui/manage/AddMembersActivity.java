/*
 * A screen for adding members through an invite code. After binding views it hides all three
 * panels and runs a chain: load the institution, pick panels by whether open registration is on,
 * load the department if none is cached, then fetch the code and show it in both code fields.
 * Refresh asks for confirmation, then requests a new code that goes through the same result
 * handler. Share buttons hand the shown code to ShareHelper, and the loading indicator is shown at
 * each step and hidden when the chain ends or stops.
 */
package com.quanevan.tyty.inst.ui.manage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.app.eLan;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.common.ResponseChecker2;
import com.quanevan.service.social.model.RegCodeResponse;
import com.quanevan.service.social.model.department.Department;
import com.quanevan.service.social.model.department.DepartmentResponse;
import com.quanevan.service.user.model.GetInstitutionResponse;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.ColorFiltTextView;
import com.quanevan.tyty.common.customView.ConfirmDialog;
import com.quanevan.tyty.common.tools.share.ShareHelper;
import com.quanevan.tyty.common.ui.BookItemViewUtil;
import com.quanevan.tyty.common.ui.SpanTextUtil;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.common.ViewBaseActivity;
import com.quanevan.tyty.inst.ui.common.header.HeaderAction;
import com.zhy.autolayout.AutoConstraintLayout;

public class AddMembersActivity extends ViewBaseActivity {

    private ColorFiltTextView inviteButton;
    private AutoConstraintLayout registerLayout;
    private AutoConstraintLayout inviteCodeLayout;
    private TextView registerTip1,registerTip2;
    private TextView inviteTip1,inviteTip2,inviteTip3,inviteCode;
    private AutoConstraintLayout refreshLayout,bigRefreshLayout;
    private AutoConstraintLayout bigInviteLayout;
    private ColorFiltTextView bigInviteButton,shareAppButton;
    private TextView bigInviteTip1,bigInviteTip2,bigInviteTip3,bigInviteCode;
    public static void start(BaseActivity activity) {
        Intent intent = new Intent(activity, AddMembersActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeader(new HeaderAction(solid.ren.skinlibrary.b.i.c(R.string.button_tjcy)));
        setContentLayout(R.layout.activity_add_members);
        registerLayout = (AutoConstraintLayout) findView(R.id.layout_register);
        inviteCodeLayout = (AutoConstraintLayout) findView(R.id.layout_Invitation_code);
        bigInviteLayout = (AutoConstraintLayout) findView(R.id.layout_Invitation_code_big);
        registerTip1 = (TextView) findView(R.id.layout_register_tip1);
        registerTip2 = (TextView) findView(R.id.layout_register_tip2);
        inviteTip1 = (TextView) findView(R.id.layout_Invitation_code_tip1);
        inviteTip2 = (TextView) findView(R.id.layout_Invitation_code_tip2);
        inviteTip3 = (TextView) findView(R.id.layout_Invitation_code_tip3);
        inviteCode = (TextView) findView(R.id.tv_Invitation_code);
        refreshLayout = (AutoConstraintLayout) findView(R.id.layout_refresh);
        inviteButton = (ColorFiltTextView) findView(R.id.ctv_invite);
        bigInviteTip1 = (TextView) findView(R.id.layout_Invitation_code_big_tip1);
        bigInviteTip2 = (TextView) findView(R.id.layout_Invitation_code_big_tip2);
        // On phones the newlines are removed from this tip so it shows as one line.
        if (!BookItemViewUtil.isTablet(getActivity())){
            String text = solid.ren.skinlibrary.b.i.c(R.string.description_cytgfxljxzzcjr).replace("\n", "");
            bigInviteTip2.setText(text);
        }
        bigInviteTip3 = (TextView) findView(R.id.layout_Invitation_code_big_tip3);
        bigInviteCode = (TextView) findView(R.id.tv_Invitation_code_big);
        bigRefreshLayout = (AutoConstraintLayout) findView(R.id.layout_refresh_big);
        bigInviteButton = (ColorFiltTextView) findView(R.id.ctv_invite_big);
        shareAppButton = (ColorFiltTextView) findView(R.id.ctv_share_app);
        // Highlighted titles replace the layout text only for the ch language; bigInviteTip1 is
        // set for every language.
        if (AppConfig.AppState.language == eLan.ch){
            registerTip1.setText(getRegisterTitle());
            inviteTip1.setText(getInviteTitle());
        }
        bigInviteTip1.setText(getBigInviteTitle());
        // All panels stay hidden until the institution response decides which to show.
        bigInviteLayout.setVisibility(View.GONE);
        inviteCodeLayout.setVisibility(View.GONE);
        registerLayout.setVisibility(View.GONE);
        loadInstitution();
        inviteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares whatever inviteCode shows at click time, so before a code loads it shares
                // the layout's initial text.
                ShareHelper.shareInviteCode(getActivity(), (Department) null,inviteCode.getText().toString());
            }
        });
        bigInviteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareHelper.shareInviteCode(getActivity(), (Department) null,inviteCode.getText().toString());
            }
        });
        shareAppButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareHelper.shareApp(getActivity());
            }
        });

        refreshLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefreshRegCode();
            }
        });

        bigRefreshLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefreshRegCode();
            }
        });
    }

    private void loadInstitution(){
        showLoading();
        // Uses the session user's institution id; the untyped result is cast to
        // GetInstitutionResponse in the callback.
        CourseService.userService.getInstitution(AppConfig.AppSession.user.instId,new ResponseCallback() {
            @Override
            public void onFinish(Object r, Exception e) {
                onInstitutionLoaded((GetInstitutionResponse)r,e);
            }
        });
    }

    private void onInstitutionLoaded(GetInstitutionResponse response, Exception error){
        hideLoading();
        // On failure the global flag keeps its earlier value, so panel choice falls back to the
        // last known setting.
        if (error == null && response.isSucess()){
            AppConfig.hasOpenRegistration = response.institution.instExtendConfig.hasOpenRegistration;
        }
        // Open registration shows the small code panel plus the register panel; otherwise only the
        // big invite panel shows.
        if (AppConfig.hasOpenRegistration) {//已开放自行注册
            bigInviteLayout.setVisibility(View.GONE);
            inviteCodeLayout.setVisibility(View.VISIBLE);
            registerLayout.setVisibility(View.VISIBLE);

        }
        else {
            bigInviteLayout.setVisibility(View.VISIBLE);
            inviteCodeLayout.setVisibility(View.GONE);
            registerLayout.setVisibility(View.GONE);
        }
        // The chain goes on whether or not the institution request succeeded.
        loadDepartment();
    }

    public CharSequence getRegisterTitle(){
        String titleRes = solid.ren.skinlibrary.b.i.c(R.string.title_self_register_add);
        String buttonRes = solid.ren.skinlibrary.b.i.c(R.string.button_self_register);
        // Marks the button label inside the title in the theme color.
        return SpanTextUtil.highlight(titleRes, solid.ren.skinlibrary.b.i.a(R.color.ls_color_theme), new String[]{buttonRes});
    }

    public CharSequence getInviteTitle(){
        String description = solid.ren.skinlibrary.b.i.c(R.string.description_tgyqmyqcyjr);
        String inviteCodeWord = solid.ren.skinlibrary.b.i.c(R.string.description_yqmyq);
        return SpanTextUtil.highlight(description, solid.ren.skinlibrary.b.i.a(R.color.ls_color_theme), new String[]{inviteCodeWord});
    }

    public CharSequence getBigInviteTitle(){
        String description = solid.ren.skinlibrary.b.i.c(R.string.description_tgyqmyqcyjr);
        String inviteCodeWord = solid.ren.skinlibrary.b.i.c(R.string.description_yqmyq);
        return SpanTextUtil.highlight(description, solid.ren.skinlibrary.b.i.a(R.color.ls_color_theme), new String[]{inviteCodeWord});
    }

    private void loadDepartment(){
        showLoading();
        // The department is cached in AppConfig, so once loaded later visits skip straight to
        // requesting the code.
        if (AppConfig.department == null){
            CourseService.departmentService.getDepartment((response, e) -> onDepartmentLoaded(response, e));
        }
        else {
            requestRegCode(false);
        }
    }

    private void onDepartmentLoaded(DepartmentResponse response, Exception e) {
        // Only a passed check with a non-null department goes on to the code request; every other
        // case just hides loading.
        if (ResponseChecker2.checkAndNotify(getActivity(), response, e, solid.ren.skinlibrary.b.i.c(R.string.tst_q_qiu), false, true)) {
            if (response.department != null) {
                AppConfig.department = response.department;
                requestRegCode(false);
                return;
            }
        }
        hideLoading();
    }

    /**
     * The chain passes false because loading is already showing; refresh shows loading on its own
     * before its request.
     */
    public void requestRegCode(boolean showloading){
        if (showloading){
            showLoading();
        }
        // The code belongs to the institution (the service takes the institution id).
        CourseService.regCodeService.getRegCode(AppConfig.AppSession.user.instId, (response, e) -> onRegCodeLoaded(response, e));
    }

    private void onRegCodeLoaded(RegCodeResponse response, Exception e) {
        // On success both code fields get the same code; loading is hidden whether or not the
        // check passes.
        if (ResponseChecker2.check(response, e, solid.ren.skinlibrary.b.i.c(com.quanevan.tyty.common.R.string.description_hqsj))){
            bigInviteCode.setText(response.regCode.code);
            inviteCode.setText(response.regCode.code);
        }
        hideLoading();
    }

    private void onRefreshRegCode() {
        AppConfig.clickEffect.play();
        // Without a cached department id the click only plays the click effect and no dialog
        // appears.
        if (AppConfig.department != null && AppConfig.department.id != null) {
            ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
            confirmDialog.setTitle(com.quanevan.tyty.common.R.string.title_t_shi);
            confirmDialog.setMessage(R.string.message_czyqmtx);
            confirmDialog.setNegativeButton(solid.ren.skinlibrary.b.i.c(com.quanevan.tyty.common.R.string.button_q_xiao), (View v) -> dismissDialog(confirmDialog,v));
            confirmDialog.setPositiveButton(R.string.button_q_ding, new ConfirmDialog.DialogClickListener() {
                @Override
                public void onClick(View view) {
                    showLoading();
                    // The refreshed code goes through onRegCodeLoaded, so both code fields update
                    // and loading is hidden there.
                    CourseService.regCodeService.refreshRegCode(AppConfig.AppSession.user.instId, (RegCodeResponse response, Exception e) -> onRegCodeLoaded(response, e));
                }
            });
            confirmDialog.show();
        }
    }

    private static void dismissDialog(ConfirmDialog dialog,View v){dialog.dismiss();}
}
