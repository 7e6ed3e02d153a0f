package com.quanevan.tyty.qpinst.ui.createCampus;

import android.Manifest;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Group;

import com.quanevan.common.UI.base.BasePresenter;
import com.quanevan.common.Utils.PermissionUtils;
import com.quanevan.service.user.model.AuthResponse;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.LoadingDialog.ShowPercentProgress;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.activity.LoginRegistHelper;
import com.quanevan.tyty.inst.customView.MedialSelector.MediaPicker;
import com.quanevan.tyty.inst.ui.common.ViewBaseActivityPort;
import com.quanevan.tyty.inst.ui.common.header.HeaderAction;
import com.quanevan.tyty.qpinst.ui.group.CommonBottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

import solid.ren.skinlibrary.b.i;

/**
 * Portrait school info page (机构注册-学校信息) of the registration code in the intent: name and
 * logo (camera or gallery), then create (CheckCampusPresenter). While the school is created the
 * loading view replaces the form; a created school logs its administrator in and opens the home
 * screen (LoginRegistHelper).
 */
public class CheckCampusInfoActivity_V extends ViewBaseActivityPort<CreateCampusView, CheckCampusPresenter<CreateCampusView>>
        implements CreateCampusView {

    private final HeaderAction headerAction = new HeaderAction(i.c(R.string.button_extern_go_create_school), true);
    private EditText nameEdit;

    @Override
    protected BasePresenter<?> createBasePresenter() {
        return new CheckCampusPresenter<CreateCampusView>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeader(headerAction);
        setContentLayout(R.layout.check_campus_activity);
        mPresenter.parseIntent(getIntent());
        nameEdit = findView(R.id.name_edit_tv);
        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mPresenter.updateName(s.toString().trim());
            }
        });
        findView(R.id.logo_parent).setOnClickListener(v -> showPhotoSheet());
        findView(R.id.btn).setOnClickListener(v -> mPresenter.createCampus());
    }

    private void showPhotoSheet() {
        List<CommonBottomSheetDialogFragment.ItemData> items = new ArrayList<>(2);
        items.add(new CommonBottomSheetDialogFragment.ItemData(i.c(R.string.button_p_zhao), CommonBottomSheetDialogFragment.eItemActionType.TAKE_PHOTO));
        items.add(new CommonBottomSheetDialogFragment.ItemData(i.c(R.string.button_bdtp), CommonBottomSheetDialogFragment.eItemActionType.LOCAL_PHOTO));
        String tag = CommonBottomSheetDialogFragment.class.getName();
        CommonBottomSheetDialogFragment fragment = (CommonBottomSheetDialogFragment) getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            fragment = new CommonBottomSheetDialogFragment(this, items);
            fragment.setItemClickListener(type -> {
                if (type == CommonBottomSheetDialogFragment.eItemActionType.TAKE_PHOTO) {
                    PermissionUtils.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, isOk -> {
                        if (isOk) {
                            MediaPicker.getInstance().setAspectRatios(MediaPicker.getDefaultAspectRatios()).takePhoto(this, path -> mPresenter.uploadLogo(path));
                        }
                    });
                } else if (type == CommonBottomSheetDialogFragment.eItemActionType.LOCAL_PHOTO) {
                    MediaPicker.getInstance().setAspectRatios(MediaPicker.getDefaultAspectRatios()).pickFromGallery(this, path -> mPresenter.uploadLogo(path));
                }
            });
        } else {
            fragment.updateItems(items);
        }
        if (!fragment.isAdded()) {
            fragment.show(getSupportFragmentManager(), tag);
        }
    }

    @Override
    public ShowPercentProgress getProgressDialog() {
        ShowPercentProgress dialog = new ShowPercentProgress(this);
        dialog.hidePercent();
        return dialog;
    }

    @Override
    public void onAuthResult(AuthResponse resp) {
        new LoginRegistHelper(this).handleAuthResponse(resp, true, null);
    }

    @Override
    public void showProgress() {
        headerAction.setButtonVisibility(View.INVISIBLE);
        this.<Group>findView(R.id.loading_layout).setVisibility(View.VISIBLE);
        this.<Group>findView(R.id.create_layout).setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        headerAction.setButtonVisibility(View.VISIBLE);
        this.<Group>findView(R.id.loading_layout).setVisibility(View.GONE);
        this.<Group>findView(R.id.create_layout).setVisibility(View.VISIBLE);
    }

    @Override
    public void showLogo(String logoUrl) {
        AppConfig.imageLoader.loadImage(logoUrl, this.<ImageView>findView(R.id.inst_logo));
    }

    @Override
    public String getCampusName() {
        return nameEdit.getText().toString().trim();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }
}
