/*
 * First step of school creation. It reads a trimmed code, runs a CheckCampusTask on the shared
 * thread pool, and shows a loading state until the task's listener answers on the main thread. At
 * most one task is live, because each tap stops the previous task before starting a new one. A
 * usable code hands off to the campus provider's info page and closes this screen; otherwise a
 * toast explains why and the user can retry.
 */
package com.quanevan.tyty.qpinst.ui.createCampus;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.quanevan.thread.ThreadPool;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.activity.launch.CampusProvider;
import com.quanevan.tyty.inst.ui.common.ViewBaseActivity;
import com.quanevan.tyty.inst.ui.common.header.HeaderAction;

/**
 * First step of creating a school: the registration code is checked (CheckCampusTask); the code
 * of a school still to be created opens the school info page with it (name and logo), a code
 * whose school exists already or a refused code shows why and stays here.
 */
public class CreateCampusActivity_H extends ViewBaseActivity {

    protected EditText codeEdit;
    private CheckCampusTask checkTask;

    /**
     * Subclasses override this to swap only the layout. The layout must still contain
     * create_campus_code_edit and create_campus_next_btn, which onCreate looks up.
     */
    protected int getContentLayoutId() {
        return R.layout.create_campus;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeader(new HeaderAction(R.string.button_extern_go_create_school, true));
        setContentLayout(getContentLayoutId());
        codeEdit = findView(R.id.create_campus_code_edit);
        findView(R.id.create_campus_next_btn).setOnClickListener(v -> next());
    }

    protected void next() {
        // Trimmed, so a code of only spaces counts as empty and is never sent.
        final String code = codeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            showToast(getString(R.string.account_campus_code_empty));
            return;
        }
        // Stops the earlier task so that its late answer cannot open the next page or show a
        // second toast after this newer check starts.
        if (checkTask != null) {
            checkTask.stop();
        }
        showLoading();
        checkTask = new CheckCampusTask(code, (available, state) -> {
            hideLoading();
            // The code is forwarded so that the info page continues with the same registration
            // code. finish() removes this step from the back stack.
            if (available) {
                ((CampusProvider) AppConfig.activityRegistry.campusProvider).startCheckCampusInfo(this, code, false);
                finish();
            } else if (state.created) {
                showToast(getString(R.string.account_campus_created));
            } else {
                // checkTask is read when the answer arrives. Every earlier task was stopped and
                // stays silent, so the answering task is always the one still in the field. An
                // empty message falls back to the generic invalid-code text.
                String message = checkTask.getMessage();
                showToast(TextUtils.isEmpty(message) ? getString(R.string.account_campus_code_invalid) : message);
            }
        });
        // prepare() resets the stop flag and any old message before the task reaches the worker
        // thread.
        checkTask.prepare();
        ThreadPool.getExecutor().submit(checkTask);
    }

    @Override
    protected void onDestroy() {
        // Stopping here keeps a late answer from calling hideLoading, a toast or finish on a
        // destroyed activity.
        if (checkTask != null) {
            checkTask.stop();
        }
        super.onDestroy();
    }
}
