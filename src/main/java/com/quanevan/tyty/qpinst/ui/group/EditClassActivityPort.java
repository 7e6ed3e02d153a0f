/*
 * Screen for creating a class or editing an existing class's name and cover image. start opens it
 * in create mode; startForEdit also passes a fromEdit flag and the SGroupInfo, which fill the
 * title and image. Saving with an empty title shows a toast. Otherwise createClass or saveEdit
 * calls CourseService, and saveEdit picks which requests to send by comparing the title and
 * checking whether a photo was picked. On success the group is returned through setResult and the
 * screen finishes.
 */
package com.quanevan.tyty.qpinst.ui.group;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.quanevan.common.UI.activity.ActivityResults;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.Utils.CompletionGroup;
import com.quanevan.common.Utils.ToastUtils;
import com.quanevan.common.cominterface.CompletionCallback;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.common.ResponseChecker2;
import com.quanevan.service.social.model.GetGroupResponse;
import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.model.ModelTypes;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.common.ViewBaseActivityPort;
import com.quanevan.tyty.inst.ui.group.ClassInfoHelper;
import com.quanevan.tyty.inst.ui.group.PhotoPickerDialog;
import com.zhy.autolayout.AutoFrameLayout;

import solid.ren.skinlibrary.b.i;

public class EditClassActivityPort extends ViewBaseActivityPort implements View.OnClickListener {

    private ImageView iconView;
    private TextView categoryIconText;
    private TextView iconText, titleText;
    private TextView titleLabel;
    private EditText titleEdit;
    private View cancelButton;
    private TextView addButton;

    /**
     * Chooses saveEdit over createClass; the edit-mode labels depend on groupInfo instead, so edit
     * mode needs both extras.
     */
    boolean fromEdit;
    SGroupInfo groupInfo;
    /**
     * Local path of a newly picked image; an empty string means no new image, which saveEdit
     * checks with isEmpty.
     */
    private String uploadedPhotoUrl = "";

    public static void start(BaseActivity activity, ActivityResults.ResultCallback callback) {
        activity.startActivityForResult(new Intent(activity, EditClassActivityPort.class), callback);
    }

    public static void startForEdit(BaseActivity activity, boolean fromEdit, SGroupInfo groupInfo, ActivityResults.ResultCallback callback) {
        Intent intent = new Intent(activity, EditClassActivityPort.class);
        intent.putExtra("fromEdit", fromEdit);
        intent.putExtra(GroupMainActivityQP.EXTRA_GROUP_INFO, groupInfo);
        activity.startActivityForResult(intent, callback);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_category_dialog);
        // Defaults to false, so a launch through start always saves by creating a class.
        fromEdit = getIntent().getBooleanExtra("fromEdit", false);
        groupInfo = (SGroupInfo) getIntent().getSerializableExtra(GroupMainActivityQP.EXTRA_GROUP_INFO);
        initViews();
    }

    private void initViews() {
        findViewById(R.id.common_dialog_close).setOnClickListener((View v) -> {
                    onCloseClicked(v);
                }
        );
        this.iconView = (ImageView) findViewById(R.id.category_icon);
        this.categoryIconText = (TextView) findViewById(R.id.category_icon_tv);
        this.titleLabel = (TextView) findViewById(R.id.title);
        this.titleEdit = (EditText) findViewById(R.id.category_title);
        titleText = findViewById(R.id.title_tv);
        iconText = findViewById(R.id.icon_tv);
        titleText.setText(i.c(R.string.description_bjmc));
        iconText.setText(i.c(R.string.description_class_bjfm));
        titleEdit.setHint(i.c(R.string.description_qsrbjmc));
        this.cancelButton = findViewById(R.id.cancel_btn);
        this.addButton = (TextView) findViewById(R.id.add_btn);

        cancelButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
        findViewById(R.id.btn_add_icon).setOnClickListener(this);
        i.a(addButton, R.string.button_b_cun);
        categoryIconText.setVisibility(View.VISIBLE);
        i.a(categoryIconText, R.string.description_class_ghfm);


        // 设置图像：
        iconView.setImageDrawable(i.b(R.drawable.ls_class_placeholder_img_portrait));
        // Stretches the cover image to fill its container with no margins.
        AutoFrameLayout.LayoutParams lp = new AutoFrameLayout.LayoutParams(AutoFrameLayout.LayoutParams.MATCH_PARENT, AutoFrameLayout.LayoutParams.MATCH_PARENT);
        lp.setMargins(0, 0, 0, 0);
        iconView.setLayoutParams(lp);

        // 是编辑班级：
        if (groupInfo != null) {
            titleEdit.setText(groupInfo.title);
            i.a(titleLabel, R.string.title_bjbj);

            // An empty photoUrl or one without "logo.png" is loaded as a remote URL; for example a
            // URL ending in "logo.png" takes the else branch and loads an empty local path
            // instead.
            if (TextUtils.isEmpty(groupInfo.photoUrl) || !groupInfo.photoUrl.contains("logo.png")) {
                AppConfig.ImageLoader.loadUrl(groupInfo.photoUrl, iconView);

            } else {
                AppConfig.ImageLoader.loadLocal("", iconView);
            }
        } else {
            i.a(titleLabel, R.string.description_xjbj);
        }
    }

    private void onCloseClicked(View v) {
        finish();
    }


    // 显示 从相机拍照 还是 相册中选取的 对话框：
    private void showPhotoChooser() {
        // The picked image comes back through onPhotoPicked.
        PhotoPickerDialog.create(getViewContext(), i.c(R.string.description_b_ji_ban), null)
                .setOnPicked((boolean present, String imageUrl) -> {
                    onPhotoPicked(present, imageUrl);
                });
    }

    private void onPhotoPicked(boolean present, String imageUrl) {
        // If the picker returns nothing, any earlier pick is kept.
        if (present) {
            AppConfig.ImageLoader.loadLocal(imageUrl, iconView);
            uploadedPhotoUrl = imageUrl;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancel_btn) {
            finish();
        } else if (v.getId() == R.id.add_btn) {
            // Only a zero-length title is rejected; a title of spaces passes this check.
            String title = String.valueOf(titleEdit.getText());
            if (TextUtils.isEmpty(title)) {
                ToastUtils.makeText(getViewContext(),
                        i.c(R.string.description_qsrbjmc), Toast.LENGTH_SHORT).show();
            } else {
                if (fromEdit) {
                    saveEdit(title);
                } else {
                    createClass(title);
                }
            }
        } else if (v.getId() == R.id.btn_add_icon) {
            showPhotoChooser();
        }
    }

    public void createClass(String title) {
        showLoading();
        // Sends the title, the picked image path (empty if none was picked) and the current user's
        // code; the result arrives in onCreateResult.
        CourseService.instance.createGroup(title, uploadedPhotoUrl, AppConfig.AppSession.user.code, (GetGroupResponse resp, Exception e) -> {
                    onCreateResult(resp, e);
                }
        );
    }

    private void onCreateResult(GetGroupResponse resp, Exception e) {
        getViewContext().dismissLoading();
        // On success returns code 100 with the server's new group; on failure the screen stays
        // open so the user can retry.
        if (ResponseChecker2.check(getViewContext(), resp, e,
                i.c(R.string.message_tst_create_class), true, true)) {
            setResult(100, new Intent().putExtra(GroupMainActivityQP.EXTRA_GROUP_INFO, resp.group));
            finish();
        }
    }

    // 保存编辑：
    public void saveEdit(String title) {
        // 名字没修改 、image也没修改：
        if (groupInfo.title.equals(title) && uploadedPhotoUrl.isEmpty()) {
            // Nothing changed, so no request is sent and no result is set; the caller receives the
            // default cancelled result.
            finish();
        }
        // 名字没修改、 但是图像修改了：
        else if (groupInfo.title.equals(title)) {
            showLoading();
            CourseService.instance.setGroupPhoto(groupInfo.id, uploadedPhotoUrl, new ResponseCallback<GetGroupResponse>() {
                @Override
                public void onFinish(GetGroupResponse resp, Exception e) {
                    hideLoading();
                    if (ResponseChecker2.check(getViewContext(), resp, e, i.c(R.string.message_tst_upload_picture))) {
                        // The local copy is changed only after the server accepts the photo, and
                        // then the group cache and the caller's result are updated.
                        groupInfo.photoUrl = uploadedPhotoUrl;
                        //update group info
                        AppConfig.DisplayConfig.groupCache.updateGroup(ModelTypes.GroupType.CLASS, groupInfo, 1000);
                        setResult(ClassInfoHelper.RESULT_UPDATED, new Intent().putExtra(GroupMainActivityQP.EXTRA_GROUP_INFO, groupInfo));
                        finish();
                    }
                }
            });
        }
        // 仅仅修改名字
        else if (uploadedPhotoUrl.isEmpty()) {
            // Only the name changed; the title is passed as both name arguments of setGroupName.
            showLoading();
            CourseService.instance.setGroupName(groupInfo.id, title, title,
                    new ResponseCallback<GetGroupResponse>() {
                        @Override
                        public void onFinish(GetGroupResponse resp, Exception e) {
                            hideLoading();
                            if (ResponseChecker2.check(getViewContext(), resp, e, i.c(R.string.message_tst_modify_name))) {
                                // update group info
                                groupInfo.title = title;
                                AppConfig.DisplayConfig.groupCache.updateGroup(ModelTypes.GroupType.CLASS, groupInfo);
                                setResult(ClassInfoHelper.RESULT_UPDATED, new Intent().putExtra(GroupMainActivityQP.EXTRA_GROUP_INFO, groupInfo));
                                finish();
                            }
                        }
                    }
            );
        }
        // 名字和图像都修改了
        else {
            // Both fields changed: the two requests are sent together and joined by a
            // CompletionGroup, which calls onModifyResult once both callbacks have reported true
            // or false.
            showLoading();
            // 调用两个接口：
            CompletionGroup completionGroup = new CompletionGroup("");
            // 修改名字
            final CompletionCallback modifyNameCallback = completionGroup.createCallback("setGroupName");
            // 修改头像
            final CompletionCallback modifyPictureCallback = completionGroup.createCallback("setGroupPhoto");

            // Registered before either request is sent, so the handler is in place whichever
            // response arrives first.
            completionGroup.setOnComplete(ok -> {
                onModifyResult(ok);
            });

            // 修改名字
            CourseService.instance.setGroupName(groupInfo.id, title, title, new ResponseCallback<GetGroupResponse>() {
                @Override
                public void onFinish(GetGroupResponse resp, Exception e) {
                    if (ResponseChecker2.check(getViewContext(), resp, e, i.c(R.string.message_tst_modify_name))) {
                        // Each request updates its own field of groupInfo on success, so when only
                        // one request succeeds the in-memory copy holds that one change.
                        groupInfo.title = title;
                        modifyNameCallback.onFinish(true);
                    } else {
                        modifyNameCallback.onFinish(false);
                    }
                }
            });
            // 修改图像
            CourseService.instance.setGroupPhoto(groupInfo.id, uploadedPhotoUrl, new ResponseCallback<GetGroupResponse>() {
                @Override
                public void onFinish(GetGroupResponse resp, Exception e) {
                    if (ResponseChecker2.check(getViewContext(), resp, e, i.c(R.string.message_tst_upload_picture))) {
                        groupInfo.photoUrl = uploadedPhotoUrl;
                        // The loading indicator is hidden only in onModifyResult, after both
                        // callbacks have reported.
                        modifyPictureCallback.onFinish(true);
                    } else {
                        modifyPictureCallback.onFinish(false);
                    }
                }
            });
        }
    }

    // 修改完成： 同一刷新到外部：
    private void onModifyResult(boolean ok) {
        // On failure the screen stays open, and groupInfo may already hold a change that one
        // request applied.
        hideLoading();
        if (ok) {
            // The cache is refreshed and the edited group is returned with RESULT_UPDATED, as in
            // the single-field branches.
            AppConfig.DisplayConfig.groupCache.updateGroup(ModelTypes.GroupType.CLASS, groupInfo, 1000);

            setResult(ClassInfoHelper.RESULT_UPDATED, new Intent().putExtra(GroupMainActivityQP.EXTRA_GROUP_INFO, groupInfo));
            finish();
        }

    }
}
