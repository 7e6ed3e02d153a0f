/*
 * Checks the phone through checkedPhone before each action, then calls CenterService. sendCode
 * only drives the code button, while login passes the reply to LoginRegistHelper with openHome
 * true and no callback. The code button is disabled while its request runs, re-enabled on failure,
 * and left to GetVerificationButton's countdown on success. A subclass can swap the layout through
 * getLayoutId if the layout keeps the four ids.
 */
package com.quanevan.tyty.inst.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.EditText;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.app.eIndustryType;
import com.quanevan.service.user.CenterService;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.tools.HashUtil;
import com.quanevan.tyty.common.ui.base.GetVerificationButton;
import com.quanevan.tyty.inst.R;

/**
 * Login with a code sent by SMS: the code button sends it (CenterService.sendSms) and counts down
 * 60 seconds; login checks it (CenterService.loginBySms). A successful login is stored and opens
 * the home screen (LoginRegistHelper); a refused one shows the server's message.
 */
public class UserLoginNoteVerificationActivity extends BaseActivity {

    /**
     * This value is passed to startCountdown after a successful send.
     */
    private static final int COUNTDOWN_SECONDS = 60;

    protected EditText phoneEdit;
    protected EditText codeEdit;
    protected GetVerificationButton getCodeButton;
    private CenterService centerService;
    private LoginRegistHelper loginRegistHelper;

    protected int getLayoutId() {
        return R.layout.start_login_sms;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        phoneEdit = findView(R.id.start_sms_phone_edit);
        codeEdit = findView(R.id.start_sms_code_edit);
        getCodeButton = findView(R.id.start_sms_get_code_btn);
        getCodeButton.setOnClickListener(v -> sendCode());
        findView(R.id.start_sms_login_btn).setOnClickListener(v -> login());
        centerService = new CenterService(new Handler(Looper.getMainLooper()));
        loginRegistHelper = new LoginRegistHelper(this);
    }

    /** The phone number, or null (with a message) when it is empty or not a mobile number. */
    private String checkedPhone() {
        String phone = phoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast(getString(R.string.start_login_phone_empty));
            return null;
        }
        // The mobile format is tested only after the empty check, so an empty field gets the empty
        // message rather than the invalid one.
        if (!HashUtil.isValidMobile(phone)) {
            showToast(getString(R.string.start_login_phone_invalid));
            return null;
        }
        return phone;
    }

    protected void sendCode() {
        String phone = checkedPhone();
        if (phone == null) {
            return;
        }
        // The industry follows the app mode: enterprise-training builds send EnterpriseTraining,
        // and all others send Education, as the enum's toString.
        String industry = (AppConfig.isEnterpriseTraining() ? eIndustryType.EnterpriseTraining : eIndustryType.Education).toString();
        // Disabled before the request so that taps cannot send a second SMS while one is pending.
        getCodeButton.setClickable(false);
        // The current language's enum name and the login SMS type are sent with the phone.
        centerService.sendSms(phone, AppConfig.state.language.name(), CenterService.eSMSType.login, industry, (resp, e) -> {
            if (e == null && resp != null && resp.isSuccess()) {
                // Clickable is not restored on this path.
                getCodeButton.startCountdown(COUNTDOWN_SECONDS);
                showToast(getString(R.string.start_login_code_sent));
            } else {
                getCodeButton.setClickable(true);
                // The server message is shown only for a refused reply that carries text; errors,
                // null replies and empty messages all get the network error text.
                showToast(e != null || resp == null || TextUtils.isEmpty(resp.message)
                        ? getString(R.string.start_login_network_error) : resp.message);
            }
        });
    }

    protected void login() {
        String phone = checkedPhone();
        if (phone == null) {
            return;
        }
        String code = codeEdit.getText().toString().trim();
        // The code is checked after the phone, so a bad phone is reported first.
        if (TextUtils.isEmpty(code)) {
            showToast(getString(R.string.start_login_code_empty));
            return;
        }
        showLoading();
        centerService.loginBySms(false, phone, code, (resp, e) -> {
            // Loading is hidden first so that it clears on every outcome.
            hideLoading();
            if (e != null || resp == null) {
                showToast(getString(R.string.start_login_network_error));
                return;
            }
            // A refused reply also goes to handleAuthResponse, which shows the server message;
            // only transport failures are handled above.
            loginRegistHelper.handleAuthResponse(resp, true, null);
        });
    }
}
