/*
 * Collects four fields and checks them in order, then chains two CenterService calls. The code
 * lookup decides between leaving for campus creation and registering. Loading is shown once before
 * the lookup and hidden on every exit of either callback. A subclass can swap the layout through
 * getLayoutId as long as the layout keeps the four field ids and the submit button id.
 */
package com.quanevan.tyty.inst.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.EditText;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.model.InstCreateState;
import com.quanevan.service.social.model.eGroupRole;
import com.quanevan.service.user.CenterService;
import com.quanevan.service.user.model.eTimeType;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.activity.launch.CampusProvider;

/**
 * Registration with an invite (red) code. The code is first looked up (CenterService
 * getInstCreateState): the code of a school that is not created yet leads to the campus
 * creation screen; any other valid code registers the user with it (CenterService.registerUser)
 * and goes back to the login screen with the mobile number filled in. Every field is required.
 */
public class RegistWithRedcodeActivity extends BaseActivity {

    protected EditText codeEdit;
    protected EditText mobileEdit;
    protected EditText nameEdit;
    protected EditText passwordEdit;
    private CenterService centerService;
    private LoginRegistHelper loginRegistHelper;

    /**
     * The returned layout must hold the ids that onCreate looks up.
     */
    protected int getLayoutId() {
        return R.layout.regist_with_redcode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        codeEdit = findView(R.id.regist_code_edit);
        mobileEdit = findView(R.id.regist_mobile_edit);
        nameEdit = findView(R.id.regist_name_edit);
        passwordEdit = findView(R.id.regist_password_edit);
        findView(R.id.regist_submit_btn).setOnClickListener(v -> submit());
        centerService = new CenterService(new Handler(Looper.getMainLooper()));
        loginRegistHelper = new LoginRegistHelper(this);
    }

    protected void submit() {
        final String code = codeEdit.getText().toString().trim();
        final String mobile = mobileEdit.getText().toString().trim();
        final String name = nameEdit.getText().toString().trim();
        // The password is not trimmed, so its spaces are kept, and a password made only of spaces
        // passes the empty check.
        final String password = passwordEdit.getText().toString();
        // The || chain stops at the first empty field, so only one message appears, in the order
        // code, mobile, name, password.
        if (refuseEmpty(code, R.string.account_regist_code_empty) || refuseEmpty(mobile, R.string.account_regist_mobile_empty)
                || refuseEmpty(name, R.string.account_regist_name_empty) || refuseEmpty(password, R.string.account_regist_password_empty)) {
            return;
        }
        showLoading();
        centerService.getInstCreateState(code, (resp, e) -> {
            // A transport error or a null response stops here after hiding loading; nothing is
            // registered.
            if (e != null || resp == null) {
                hideLoading();
                showToast(getString(R.string.account_network_error));
                return;
            }
            if (!resp.isSuccess()) {
                hideLoading();
                // The server's text wins, and an empty message falls back to the invalid-code
                // text.
                showToast(TextUtils.isEmpty(resp.message) ? getString(R.string.account_regist_code_invalid) : resp.message);
                return;
            }
            InstCreateState state = resp.data;
            // A null data counts as created and goes on to registration; only an explicit
            // not-created state leads to campus creation.
            if (state != null && !state.created) {
                // the code of a school still to be created: create the campus with it
                hideLoading();
                ((CampusProvider) AppConfig.activityRegistry.campusProvider).startCheckCampusInfo(this, code, false);
                // This screen closes once the code is handed on. The cast needs the registry's
                // campusProvider to be a CampusProvider; any other type throws ClassCastException.
                finish();
                return;
            }
            // Loading stays visible here; register's callback hides it.
            register(code, mobile, name, password);
        });
    }

    private void register(String code, final String mobile, String name, String password) {
        // The values passed are fixed: group member role, then null, 0 and eTimeType.end for the
        // other options, with the invite code last.
        centerService.registerUser(mobile, password, name, null, 0, eGroupRole.groupMember, eTimeType.end, code, (resp, e) -> {
            // Loading is hidden first so that every outcome below clears it.
            hideLoading();
            if (e != null || resp == null) {
                showToast(getString(R.string.account_network_error));
                return;
            }
            if (!resp.isSuccess()) {
                showToast(TextUtils.isEmpty(resp.message) ? getString(R.string.account_regist_failed) : resp.message);
                return;
            }
            showToast(getString(R.string.account_regist_done));
            // The mobile number becomes the account filled in on the login screen.
            loginRegistHelper.backToLogin(mobile);
        });
    }

    /**
     * Returns true after showing the message, which lets the caller's || chain stop at the first
     * empty value.
     */
    private boolean refuseEmpty(String value, int messageRes) {
        if (TextUtils.isEmpty(value)) {
            showToast(getString(messageRes));
            return true;
        }
        return false;
    }
}
