/*
 * Page view contract for campus creation: the implementer shows and hides progress, supplies the
 * entered campus name, receives the AuthResponse, and shows a logo URL or an error text.
 */
package com.quanevan.tyty.qpinst.ui.createCampus;

import com.quanevan.service.user.model.AuthResponse;
import com.quanevan.common.UI.base.PageView;
import com.quanevan.tyty.common.customView.LoadingDialog.ShowPercentProgress;

public interface CreateCampusView extends PageView {

    void showProgress();

    void hideProgress();

    /**
     * 获取学校名字
     */
    String getCampusName();

    /**
     * 授权结果
     */
    void onAuthResult(AuthResponse data);

    void showLogo(String logoUrl);

    void showError(String error);

    ShowPercentProgress getProgressDialog();
}
