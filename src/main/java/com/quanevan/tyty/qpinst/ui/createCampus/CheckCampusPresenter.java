package com.quanevan.tyty.qpinst.ui.createCampus;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.quanevan.common.UI.base.BasePresenter;
import com.quanevan.common.ali.oss.eUploadFileType;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.user.CenterService;
import com.quanevan.thread.ThreadPool;
import com.quanevan.tyty.common.customView.LoadingDialog.ShowPercentProgress;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.activity.launch.CampusProvider;

import java.util.concurrent.Future;

import solid.ren.skinlibrary.b.i;

/**
 * Creates the school of a registration code (the intent's inst_code) with the name typed and the
 * logo uploaded (CenterService.createCampus). With need_check the code is first checked
 * (CheckCampusTask) and a school that exists already is refused. A created school's login reply
 * goes to the view (onAuthResult); every refusal to showError.
 */
public class CheckCampusPresenter<V extends CreateCampusView> extends BasePresenter<V> {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final CenterService centerService = new CenterService(mainHandler);
    private String instCode;
    private boolean needCheck;
    private String campusName;
    private String logoUrl;
    private CheckCampusTask checkTask;
    private Future<?> checkFuture;

    public void parseIntent(Intent intent) {
        instCode = intent.getStringExtra(CampusProvider.kInstCode);
        needCheck = intent.getBooleanExtra(CampusProvider.kNeedCheck, false);
    }

    public String getInstCode() {
        return instCode;
    }

    public void updateCampusName(String campusName) {
        this.campusName = campusName;
    }

    public void updateName(String name) {
        updateCampusName(name);
    }

    /**
     * Uploads the picked logo; the uploaded address is shown as the logo and sent with the school.
     * A null path (nothing picked) does nothing.
     */
    public void uploadLogo(String path) {
        V view = getView();
        if (view == null || TextUtils.isEmpty(path)) {
            return;
        }
        final ShowPercentProgress progress = view.getProgressDialog();
        if (progress != null) {
            progress.showProgress();
        }
        CourseService.uploadService.upload(eUploadFileType.image, "instLogo", path, null, (success, url) -> mainHandler.post(() -> {
            if (progress != null) {
                progress.hideProgress();
            }
            V v = getView();
            if (v == null) {
                return;
            }
            if (success && !TextUtils.isEmpty(url)) {
                logoUrl = url;
                v.showLogo(url);
            } else {
                v.showError(i.c(R.string.account_campus_logo_failed));
            }
        }));
    }

    public void createCampus() {
        V view = getView();
        if (view == null) {
            return;
        }
        final String name = campusName != null ? campusName : view.getCampusName();
        if (TextUtils.isEmpty(name)) {
            view.showError(i.c(R.string.account_campus_name_empty));
            return;
        }
        view.showProgress();
        if (needCheck) {
            startCheck(name);
        } else {
            send(name);
        }
    }

    private void startCheck(final String name) {
        cancelCheck();
        checkTask = new CheckCampusTask(instCode, (available, state) -> {
            V view = getView();
            if (view == null) {
                return;
            }
            if (available) {
                send(name);
                return;
            }
            view.hideProgress();
            String message = checkTask.getMessage();
            if (state.created) {
                message = i.c(R.string.account_campus_created);
            } else if (TextUtils.isEmpty(message)) {
                message = i.c(R.string.account_campus_code_invalid);
            }
            view.showError(message);
        });
        checkTask.prepare();
        checkFuture = ThreadPool.getExecutor().submit(checkTask);
    }

    private void send(String name) {
        centerService.createCampus(instCode, name, logoUrl, (resp, e) -> {
            V view = getView();
            if (view == null) {
                return;
            }
            view.hideProgress();
            if (e != null || resp == null) {
                view.showError(i.c(R.string.account_network_error));
            } else if (!resp.isSuccess()) {
                view.showError(TextUtils.isEmpty(resp.message) ? i.c(R.string.account_campus_create_failed) : resp.message);
            } else {
                view.onAuthResult(resp);
            }
        });
    }

    private void cancelCheck() {
        if (checkTask != null) {
            checkTask.stop();
        }
        if (checkFuture != null) {
            checkFuture.cancel(true);
            checkFuture = null;
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        cancelCheck();
    }
}
