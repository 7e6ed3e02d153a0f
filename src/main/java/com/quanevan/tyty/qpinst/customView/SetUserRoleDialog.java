/*
 * Shows a modal role picker whose radio group maps the admin, teacher and student buttons to
 * eGroupRole values and keeps the latest pick in role. Callers set role beforehand with setRole so
 * onCreate can pre-check the matching button; the default is groupMember. Confirm reports
 * eChoice.ok with the current role to the role listener. Cancel reports eChoice.cancel with a null
 * role. Both notify the plain ResultListener too and then dismiss. The back key hides the dialog
 * only while it is cancelable.
 */
package com.quanevan.tyty.qpinst.customView;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.cominterface.eChoice;
import com.quanevan.service.social.model.eGroupRole;
import com.quanevan.tyty.common.customView.LayoutRadioButton.CustomLayoutRadioButton;
import com.quanevan.tyty.common.customView.LayoutRadioButton.RadioButtonGroup;
import com.quanevan.tyty.common.customView.BaseDialog;
import com.quanevan.tyty.common.ui.UIHelper;
import com.quanevan.tyty.inst.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import solid.ren.skinlibrary.b.i;

/**
 * 设置用户角色：管理员、老师、学员
 */
public class SetUserRoleDialog extends BaseDialog {

    ResultListener resultListener;
    /**
     * Mirrors the value passed to setCancelable so onKeyDown can decide whether the back key
     * closes the dialog.
     */
    boolean cancelable = true;
    /**
     * Optional caller title; when it is null or empty, onCreate falls back to a string resource.
     */
    String title;

    View mainLayout;
    TextView titleTextView;
    View cancelButton;
    View confirmButton;

    private CustomLayoutRadioButton managerRadio;
    private CustomLayoutRadioButton jiaowuChargeRadio, teacherChargeRadio;
    private CustomLayoutRadioButton teacherRadio;
    private CustomLayoutRadioButton studentRadio;
    private AutoRelativeLayout studentParentLayout; private CustomLayoutRadioButton salerRadio;

    private AutoLinearLayout line1Layout, line2Layout, line3Layout;



    /**
     * Used by adaptDialog during onCreate and released in dismiss.
     */
    Activity ownerActivity;
    public interface ResultListener {
        void onResult(eChoice choice);
    }

    /**
     * Receives both the choice and the chosen role; on cancel the role is null.
     */
    RoleResultListener roleListener;
    public interface RoleResultListener {
        void onRoleResult(eChoice choice, eGroupRole role);
    }

    /**
     * Current selection, updated by the radio group listener and read on confirm; it starts as
     * groupMember, so confirming without touching any button reports that role.
     */
    private eGroupRole role = eGroupRole.groupMember;
    private boolean selectionMade = false;
    public SetUserRoleDialog(BaseActivity ownerActivity) {
        super(ownerActivity, R.style.DiscoverDialog);
        this.ownerActivity = ownerActivity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        applyWindowStyle(true);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_set_user_role_qp_port);

        UIHelper.adaptDialog(ownerActivity, this);

        mainLayout = findViewById(R.id.set_user_role_main_layout);
        titleTextView = (TextView) findViewById(R.id.set_user_role_title_tv);
        if (!TextUtils.isEmpty(title)) {
            titleTextView.setText(title);
        } else {
            titleTextView.setText(i.c(R.string.title_szyhw));
        }

        line1Layout = (AutoLinearLayout) findViewById(R.id.line1_layout);
        line2Layout = (AutoLinearLayout) findViewById(R.id.line2_layout);
        line3Layout = (AutoLinearLayout) findViewById(R.id.line3_layout);

        // Only the manager, teacher and student buttons are registered, each carrying the
        // eGroupRole it reports to the checked listener.
        RadioButtonGroup<eGroupRole> buttonGroup = new RadioButtonGroup<>();

        managerRadio = ((CustomLayoutRadioButton) findViewById(R.id.user_role_manager));
        jiaowuChargeRadio = ((CustomLayoutRadioButton) findViewById(R.id.user_role_jiaowu_charge));
        teacherChargeRadio = ((CustomLayoutRadioButton) findViewById(R.id.user_role_teacher_charge));
        teacherRadio = ((CustomLayoutRadioButton) findViewById(R.id.user_role_teacher));
        studentRadio = ((CustomLayoutRadioButton) findViewById(R.id.user_role_student));
        studentParentLayout = (AutoRelativeLayout) findViewById(R.id.user_role_student_parent);
        salerRadio = (CustomLayoutRadioButton) findViewById(R.id.user_role_saler);
        buttonGroup.addButton(managerRadio, i.c(R.string.button_gly), eGroupRole.groupAdmin);
        buttonGroup.addButton(teacherRadio, i.c(R.string.button_l_shi), eGroupRole.groupTeacher);
        buttonGroup.addButton(studentRadio, i.c(R.string.button_x_yuan), eGroupRole.groupMember);

        // Pre-checks the button for the role given by setRole; a role other than these three
        // leaves every button unchecked.
        if (role == eGroupRole.groupAdmin) {
            managerRadio.setChecked(true);
        } else if (role == eGroupRole.groupTeacher) {
            teacherRadio.setChecked(true);
        } else if (role == eGroupRole.groupMember) {
            studentRadio.setChecked(true);
        }
        // Row two stays hidden while rows one and three are shown.
        line1Layout.setVisibility(View.VISIBLE);
        line2Layout.setVisibility(View.GONE);
        line3Layout.setVisibility(View.VISIBLE);

        // Every check change overwrites role, so confirm reports the last button picked.
        buttonGroup.setOnCheckedListener(value -> applyRole(value));



        cancelButton = findViewById(R.id.set_user_role_cancel_btn);
        cancelButton.setOnClickListener(v -> onCancelClicked(v));
        confirmButton = findViewById(R.id.set_user_role_confirm_btn);
        confirmButton.setOnClickListener(v -> onConfirmClicked(v));

        // Outside touches are ignored, so the dialog closes through its buttons or, when
        // cancelable, the back key.
        setCanceledOnTouchOutside(false);
    }

    private void applyRole(eGroupRole eRole) {
        this.role = eRole;
    }



    /**
     * Notifies whichever listeners are set, passing a null role to the role listener, then
     * dismisses.
     */
    private void onCancelClicked(View view) {
        if (resultListener != null) {
            resultListener.onResult(eChoice.cancel);
        }
        if (roleListener != null) {
            roleListener.onRoleResult(eChoice.cancel, null);
        }
        this.dismiss();
    }

    /**
     * Reports ok and the current role to whichever listeners are set before dismissing.
     */
    private void onConfirmClicked(View v) {
        if (resultListener != null) {
            resultListener.onResult(eChoice.ok);
        }
        if (roleListener != null) {
            roleListener.onRoleResult(eChoice.ok, role);
        }
        this.dismiss();
    }




    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        this.cancelable = cancelable;
    }

    /**
     * Back only hides the dialog, so neither listener is called and dismiss does not run; any
     * other key, or back while not cancelable, returns false unhandled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && cancelable) {
            hide();
            return true;
        }
        return false;
    }

    public void setResultListener(ResultListener resultListener) {
        this.resultListener = resultListener;
    }




    /**
     * Must be called before the dialog is first created for the matching button to be pre-checked;
     * later calls only change what confirm reports.
     */
    public void setRole(eGroupRole role) {
        this.role = role;
    }

    public eGroupRole getRole() {
        return this.role;
    }

    /**
     * Drops the activity reference after the superclass closes the dialog.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        ownerActivity = null;
    }
}
