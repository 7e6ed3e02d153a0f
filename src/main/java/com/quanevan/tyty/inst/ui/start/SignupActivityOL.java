/*
 * onCreate inflates the layout, wires the role radio group and the submit button, then creates the
 * service and the login helper. The checked role decides both which fields are visible and which
 * request submit sends. submit validates, shows loading, and a shared callback hides it and
 * reports a network error, the server's message or success. On success the entered mobile number
 * is handed to backToLogin.
 */
package com.quanevan.tyty.inst.ui.start;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.user.CenterService;
import com.quanevan.service.user.eAppDownloadSource;
import com.quanevan.service.user.model.RegistRoleResponse;
import com.quanevan.service.user.model.eApplicantSourceType;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.activity.LoginRegistHelper;

/**
 * Online application to join as a teacher (CenterService.applyTeacher, with the school name) or
 * as a student (CenterService.applyWithRole, with an optional grade). Name and mobile number are
 * required, and the school name for a teacher. A sent application goes back to the login screen
 * (LoginRegistHelper).
 */
public class SignupActivityOL extends BaseActivity {

    protected RadioGroup roleGroup;
    protected EditText instEdit;
    protected EditText nameEdit;
    protected EditText mobileEdit;
    protected EditText gradeEdit;
    private CenterService centerService;
    private LoginRegistHelper loginRegistHelper;

    /**
     * Subclasses may return another layout, which must keep the same view ids that onCreate looks
     * up.
     */
    protected int getLayoutId() {
        return R.layout.signup_ol;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        roleGroup = findView(R.id.signup_role_group);
        instEdit = findView(R.id.signup_inst_edit);
        nameEdit = findView(R.id.signup_name_edit);
        mobileEdit = findView(R.id.signup_mobile_edit);
        gradeEdit = findView(R.id.signup_grade_edit);
        // Also run once directly below, so the fields match the role that is checked at start.
        roleGroup.setOnCheckedChangeListener((group, checkedId) -> showRoleFields());
        showRoleFields();
        findView(R.id.signup_submit_btn).setOnClickListener(v -> submit());
        // Given a main-looper Handler; the callback in submit updates views and toasts directly.
        centerService = new CenterService(new Handler(Looper.getMainLooper()));
        loginRegistHelper = new LoginRegistHelper(this);
    }

    protected boolean isTeacher() {
        // Any state other than the student button checked, including nothing checked, counts as
        // teacher.
        return roleGroup.getCheckedRadioButtonId() != R.id.signup_role_student;
    }

    /** A teacher names the school, a student may give a grade. */
    private void showRoleFields() {
        instEdit.setVisibility(isTeacher() ? View.VISIBLE : View.GONE);
        gradeEdit.setVisibility(isTeacher() ? View.GONE : View.VISIBLE);
    }

    protected void submit() {
        String inst = instEdit.getText().toString().trim();
        String name = nameEdit.getText().toString().trim();
        String mobile = mobileEdit.getText().toString().trim();
        // Checks run in the order school, name, mobile, and only the first missing field is
        // reported.
        if (isTeacher() && TextUtils.isEmpty(inst)) {
            showToast(getString(R.string.account_signup_inst_empty));
            return;
        }
        if (TextUtils.isEmpty(name)) {
            showToast(getString(R.string.account_signup_name_empty));
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            showToast(getString(R.string.account_signup_mobile_empty));
            return;
        }
        showLoading();
        // An exception or a null response counts as a network error. A refused application shows
        // the server's message, or the generic failure text when that message is empty.
        ResponseCallback<RegistRoleResponse> callback = (resp, e) -> {
            hideLoading();
            if (e != null || resp == null) {
                showToast(getString(R.string.account_network_error));
                return;
            }
            if (!resp.isSuccess()) {
                showToast(TextUtils.isEmpty(resp.message) ? getString(R.string.account_signup_failed) : resp.message);
                return;
            }
            showToast(getString(R.string.account_signup_done));
            // mobile was read when submit ran, so later edits to the field do not change what is
            // passed.
            loginRegistHelper.backToLogin(mobile);
        };
        if (isTeacher()) {
            centerService.applyTeacher(inst, name, mobile, eApplicantSourceType.app, callback);
        } else {
            String grade = gradeEdit.getText().toString().trim();
            // An empty grade is sent as 0; the three nulls are passed as they stand.
            centerService.applyWithRole(name, mobile, TextUtils.isEmpty(grade) ? 0 : Integer.parseInt(grade),
                    null, null, null, eApplicantSourceType.app, eAppDownloadSource.androidMarket, callback);
        }
    }
}
