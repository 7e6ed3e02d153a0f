/*
 * Wraps one class's SGroupInfo together with the activity that shows the dialogs and the loading
 * indicator. Each action asks the server first. The local copy and AppConfig's group cache change
 * only when ResponseChecker2.check passes, so the cache never holds a change the server refused.
 * Each call hides the loading indicator before the check, so it also goes away on failure.
 */
package com.quanevan.tyty.inst.ui.group;

import android.text.TextUtils;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.cominterface.CompletionCallback;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.common.ResponseChecker2;
import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.RenameDialog;
import com.quanevan.tyty.common.model.ModelTypes;
import com.quanevan.tyty.inst.R;

import solid.ren.skinlibrary.b.i;

/**
 * Renames a class, changes its photo or deletes it on the server and keeps the group cache in
 * step. typeName ("class") is the word used in the dialog titles.
 */
public class ClassInfoHelper {
    public static final int RESULT_UPDATED = 101;
    public static final int RESULT_DELETED = 102;

    public interface ImageCallback {
        void onFinish(boolean success, String imageUrl);
    }

    private final BaseActivity activity;
    private final String typeName;
    /**
     * The class being edited. Its title and photo are changed in place after successful calls, so
     * getName returns the new name.
     */
    private final SGroupInfo groupInfo;

    public static ClassInfoHelper create(BaseActivity activity, String typeName, SGroupInfo groupInfo) {
        return new ClassInfoHelper(activity, typeName, groupInfo);
    }

    private ClassInfoHelper(BaseActivity activity, String typeName, SGroupInfo groupInfo) {
        this.activity = activity;
        this.typeName = typeName;
        this.groupInfo = groupInfo;
    }

    public String getName() {
        return groupInfo.title;
    }

    /**
     * Asks for a new name (at most maxLength characters); an empty or unchanged name is not sent.
     */
    public void editName(SGroupInfo group, int maxLength, CompletionCallback callback, String hint) {
        // Both the passed group and the helper's groupInfo are renamed, and only the passed group
        // is written to the cache.
        new RenameDialog(activity, group.title, hint, maxLength, text -> {
            if (TextUtils.isEmpty(text) || text.equals(group.title)) {
                return;
            }
            activity.showLoading();
            CourseService.instance.setGroupName(group.id, text, text, (resp, e) -> {
                activity.hideLoading();
                boolean ok = ResponseChecker2.check(activity, resp, e, i.c(R.string.message_tst_modify_name), false, true);
                if (ok) {
                    group.title = text;
                    groupInfo.title = text;
                    AppConfig.DisplayConfig.groupCache.updateGroup(ModelTypes.GroupType.CLASS, group);
                    // The callback runs only on success; a refused rename calls nothing.
                    callback.onFinish(true);
                }
            });
        }).show();
    }

    public void pickImage(ImageCallback callback) {
        // A dismissed picker (present false) sends nothing and calls no callback.
        PhotoPickerDialog.create(activity, typeName, null).setOnPicked((present, imageUrl) -> {
            if (!present) {
                return;
            }
            activity.showLoading();
            CourseService.instance.setGroupPhoto(groupInfo.id, imageUrl, (resp, e) -> {
                activity.hideLoading();
                boolean ok = ResponseChecker2.check(activity, resp, e, i.c(R.string.message_tst_upload_picture), false, true);
                if (ok) {
                    groupInfo.photoUrl = imageUrl;
                    AppConfig.DisplayConfig.groupCache.updateGroup(ModelTypes.GroupType.CLASS, groupInfo);
                }
                // Unlike rename and delete, this callback runs on both success and failure, with
                // ok telling which.
                callback.onFinish(ok, imageUrl);
            });
        });
    }

    public void delete(CompletionCallback callback) {
        // Same as deleting without a message.
        delete(callback, null);
    }

    /**
     * Deletes the class; message, when not empty, is shown once it is gone.
     */
    public void delete(CompletionCallback callback, String message) {
        activity.showLoading();
        CourseService.instance.deleteGroup(groupInfo.id, (resp, e) -> {
            activity.hideLoading();
            // No error text is passed to the check here. The callback runs only once the class is
            // deleted.
            if (ResponseChecker2.check(activity, resp, e, null, false, true)) {
                if (!TextUtils.isEmpty(message)) {
                    activity.showToast(message);
                }
                callback.onFinish(true);
            }
        });
    }
}
