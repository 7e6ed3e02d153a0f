/*
 * Collects an account and password, checks both on the device, then sends them through
 * CenterService.login and hands any answer to LoginRegistHelper. onCreate must run before login.
 * It binds the two fields and pre-fills the account from the launching intent's kAccount extra. It
 * then builds the service and the helper and wires whichever registration and campus links the
 * layout holds. login is the only place that sends the request, and every answer reaches the
 * helper through the same call.
 */
package com.quanevan.tyty.inst.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.EditText;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.user.CenterService;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.activity.launch.CampusProvider;
import com.quanevan.tyty.inst.R;

/**
 * Login with account and password (CenterService.login). An empty field is refused before any
 * request; a refused login shows the server's message and stays here; a successful one is stored
 * and opens the home screen (LoginRegistHelper).
 */
public class UserLoginRegistActivity extends BaseActivity {

    protected EditText accountEdit;
    protected EditText passwordEdit;
    private CenterService centerService;
    private LoginRegistHelper loginRegistHelper;

    /**
     * Subclasses can return another layout, but it must hold the account, password and button ids,
     * because onCreate uses those views without null checks.
     */
    protected int getLayoutId() {
        return R.layout.start_login_account;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        accountEdit = findView(R.id.start_login_account_edit);
        passwordEdit = findView(R.id.start_login_password_edit);
        if (getIntent().hasExtra(LoginRegistHelper.kAccount)) {
            accountEdit.setText(getIntent().getStringExtra(LoginRegistHelper.kAccount));
        }
        findView(R.id.start_login_btn).setOnClickListener(v -> login());
        // The service gets a handler on the main looper; the login callback below touches views
        // and toasts.
        centerService = new CenterService(new Handler(Looper.getMainLooper()));
        loginRegistHelper = new LoginRegistHelper(this);
        bindEntryLink(R.id.start_login_regist_code_link, () -> loginRegistHelper.open(AppConfig.activityRegistry.registWithRedcodeActivity, AppConfig.activityRegistry.registWithRedcodePortActivity));
        bindEntryLink(R.id.start_login_signup_link, () -> loginRegistHelper.open(AppConfig.activityRegistry.signupActivity, AppConfig.activityRegistry.signupPortActivity));
        bindEntryLink(R.id.start_login_create_campus_link, () -> ((CampusProvider) AppConfig.activityRegistry.campusProvider).startCreateCampus(this));
    }

    /**
     * The registration and campus links, where the layout has them.
     */
    private void bindEntryLink(int id, Runnable action) {
        android.view.View link = findView(id);
        if (link != null) {
            link.setOnClickListener(v -> action.run());
        }
    }

    protected void login() {
        // Only the account is trimmed, so " abc " and "abc" are the same account, while the
        // password is sent exactly as typed.
        String account = accountEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString();
        // The account is checked before the password, so with both empty only the account message
        // appears, and neither the loading indicator nor the request starts.
        if (TextUtils.isEmpty(account)) {
            showToast(getString(R.string.start_login_account_empty));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showToast(getString(R.string.start_login_password_empty));
            return;
        }
        showLoading();
        // The callback hides the loading indicator on every outcome. An exception or a null
        // response counts as a network failure, while any other response, even a refused login,
        // goes to the helper.
        centerService.login(false, account, password, null, (resp, e) -> {
            hideLoading();
            if (e != null || resp == null) {
                showToast(getString(R.string.start_login_network_error));
                return;
            }
            loginRegistHelper.handleAuthResponse(resp, true, null);
        });
    }
}
