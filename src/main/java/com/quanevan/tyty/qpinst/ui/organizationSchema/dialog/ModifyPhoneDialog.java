/*
 * Lets the signed-in user change their bound mobile number. Tapping the code button checks the
 * number and requests an SMS bind code, then starts the button's countdown from 60 on success.
 * Saving checks the number and the code, verifies the code with the server, and then binds the
 * mobile in a second request. Only after both succeed is the session user's mobile updated, the
 * dialog dismissed and the listener called with true. A lazily created spinner dialog is shown
 * during each save request and hidden when its callback arrives.
 */
package com.quanevan.tyty.qpinst.ui.organizationSchema.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.Utils.ToastUtils;
import com.quanevan.common.cominterface.CompletionCallback;
import com.quanevan.service.common.BaseResponse;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.common.ResponseChecker2;
import com.quanevan.service.user.UserService;
import com.quanevan.tyty.common.R;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.ColorFiltButton;
import com.quanevan.tyty.common.model.UserSession;
import com.quanevan.tyty.common.tools.HashUtil;
import com.quanevan.tyty.common.ui.BookItemViewUtil;
import com.quanevan.tyty.common.ui.base.GetVerificationButton;

import solid.ren.skinlibrary.b.i;

public class ModifyPhoneDialog extends Dialog {
    private BaseActivity activity;
    /**
     * Read from AppConfig.AppSession in onCreate; its user's mobile is overwritten after a
     * successful bind.
     */
    private UserSession currentUser;
    private ModifySuccessListener listener;

    private ImageView closeButton;
    private TextView titleView;
    private EditText mobileInput;
    private EditText codeInput;
    private GetVerificationButton getCodeButton;
    private ColorFiltButton saveButton;
    /**
     * Created on first use by showLoading and reused for every later request.
     */
    private com.quanevan.tyty.common.customView.LoadingDialog.LoadingSpinnerDialog loadingDialog;

    /**
     * Within this class it is called only with true, after binding succeeds.
     */
    public interface ModifySuccessListener {
        void onModifySuccess(boolean success);
    }

    public ModifyPhoneDialog(BaseActivity activity, ModifySuccessListener listener) {
        super(activity, R.style.DiscoverDialog);
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * initViews must come before bindListeners, because bindListeners calls methods on the buttons
     * it finds.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_modify_phone);
        initViews();
        bindListeners();
        loadUser();
        BookItemViewUtil.applyTo(this);
    }

    private void initViews() {
        titleView = findViewById(R.id.mdialog_title_tv);
        mobileInput = findViewById(R.id.input_bind_mobile);
        codeInput = findViewById(R.id.input_bind_verify_code);
        getCodeButton = findViewById(R.id.get_verify_code_btn);
        saveButton = findViewById(R.id.dialog_save_info_btn);
        closeButton = findViewById(R.id.dialog_top_right_cancel_btn);

        if(!AppConfig.usesCustomTitleBackground()) {
            i.a((View) titleView, R.drawable.ls_dialog_words_title_bg);
        }
    }

    private void loadUser() {
        currentUser = AppConfig.AppSession;
    }

    private void bindListeners() {
        closeButton.setOnClickListener(this::onCloseClick);
        saveButton.setOnClickListener(this::onSaveClick);
        getCodeButton.setOnClickListener(this::onGetCodeClick);
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    /**
     * Both inputs are trimmed, so a code made only of spaces counts as empty. notifySuccess runs
     * only if verification and binding both pass.
     */
    private void onSaveClick(View v) {
        String mobile = mobileInput.getText().toString().trim();
        String verifyCode = codeInput.getText().toString().trim();
        verifyAndBind(mobile, verifyCode, this::notifySuccess);
    }

    private void onGetCodeClick(View v) {
        String mobile = mobileInput.getText().toString().trim();
        sendVerifyCode(mobile);
    }

    /**
     * Checks run in order: an invalid mobile gets an error toast, then an empty code gets a short
     * toast. Only when both pass is the spinner shown and the code sent for verification, with the
     * mobile and code carried through to the result handler.
     */
    private void verifyAndBind(String mobile, String code, CompletionCallback callback) {
        if (!HashUtil.isValidMobile(mobile)) {
            ToastUtils.showError(activity, i.c(R.string.message_tst_input_correct_phone_num));
        } else if (TextUtils.isEmpty(code)) {
            ToastUtils.make((Context) activity, (CharSequence) i.c(com.quanevan.tyty.inst.R.string.message_tst_verification_code_must_filled), Toast.LENGTH_SHORT).show();
        } else {
            showLoading();
            CourseService.userService.verifyCode(mobile, code, true,
                    (response, ex) -> onVerifyCodeResult(mobile, code, callback, response, ex));
        }
    }

    /**
     * The spinner is hidden before the check, so it is not left showing on failure. On success
     * bindPhone shows it again for the second request.
     */
    private void onVerifyCodeResult(String mobile, String code, CompletionCallback callback, BaseResponse response, Exception ex) {
        hideLoading();
        if (ResponseChecker2.check(activity, response, ex, i.c(R.string.description_yzyzm))) {
            bindPhone(mobile, code, callback);
        }
    }

    private void bindPhone(String mobile, String code, CompletionCallback callback) {
        showLoading();
        CourseService.userService.bindMobile(mobile, code, null,
                (response, ex) -> onBindResult(mobile, callback, response, ex));
    }

    /**
     * The in-memory session user changes only after the bind check succeeds, so a failed bind
     * leaves the old number in place.
     */
    private void onBindResult(String mobile, CompletionCallback callback, BaseResponse response, Exception ex) {
        hideLoading();
        if (ResponseChecker2.check(activity, response, ex, i.c(R.string.message_tst_bind_phone), true)) {
            currentUser.user.mobile = mobile;
            callback.onFinish(true);
        }
    }

    /**
     * Dismisses first, then notifies; listener is called without a null check, so it must be set
     * in the constructor.
     */
    private void notifySuccess(boolean success) {
        dismiss();
        listener.onModifySuccess(success);
    }

    /**
     * Uses the same mobile check as saving, but no spinner is shown for this request.
     */
    private void sendVerifyCode(String mobile) {
        if (!HashUtil.isValidMobile(mobile)) {
            ToastUtils.showError(activity, i.c(R.string.message_tst_input_correct_phone_num));
        } else {
            CourseService.userService.sendSmsCode(mobile, null, UserService.eSMSType.bind,
                    (response, ex) -> onSendCodeResult(response, ex));
        }
    }

    /**
     * If the check fails and a response exists, the server's message is also shown as a toast.
     */
    private void onSendCodeResult(BaseResponse response, Exception ex) {
        if (ResponseChecker2.check(activity, response, ex, i.c(R.string.description_yzmfs), true)) {
            getCodeButton.startCountdown(60);
        } else if (response != null) {
            ToastUtils.show((Context) activity, response.message);
        }
    }

    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new com.quanevan.tyty.common.customView.LoadingDialog.LoadingSpinnerDialog(activity);
        }
        loadingDialog.show();
    }

    /**
     * showLoading must have run at least once, since loadingDialog is created only there.
     */
    private void hideLoading() {
        loadingDialog.dismiss();
    }
}
