package com.quanevan.tyty.inst.ui.group.homework;

import android.content.Intent;
import android.text.TextUtils;

import com.quanevan.common.UI.activity.ActivityResults;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.Utils.network.NetworkUtils;
import com.quanevan.tyty.common.model.bookview.IBookViewGroup;
import com.quanevan.tyty.common.model.bookview.task.BVTask;
import com.quanevan.tyty.common.tools.HashUtil;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.books.solving.WebPlayerActivity;

import solid.ren.skinlibrary.b.i;

/**
 * Opens a homework task from a task list: its content page (the task's link) in the web player,
 * the caller hearing when it closes.
 */
public class TaskOpener {

    public interface StatusCallback {
        void onStatus(boolean status);
    }

    /**
     * True (and a toast) when the task cannot be opened now: its content is not on the device and
     * the device is offline. The callback hears whether the device is online.
     */
    public static boolean interceptOpen(BaseActivity activity, BVTask task, StatusCallback onlineCallback) {
        boolean online = NetworkUtils.isConnected(activity);
        if (onlineCallback != null) {
            onlineCallback.onStatus(online);
        }
        if (!online && !task.isDownloaded()) {
            activity.showToast(i.c(R.string.h12c_offline));
            return true;
        }
        return false;
    }

    /** A custom (activity) task opens its link. */
    public static void openCustomTask(BaseActivity activity, BVTask task, ActivityResults.ResultCallback callback) {
        openLink(activity, task, callback);
    }

    /**
     * Opens the task's content. In preview mode (a teacher looking at the task) opening does not
     * count the task done. The status callback hears whether the task opened.
     */
    public static void openTask(BaseActivity activity, BVTask task, IBookViewGroup group, boolean autoPlay, boolean previewMode,
                                ActivityResults.ResultCallback callback, StatusCallback openedCallback) {
        task.mIsPreviewMode = previewMode;
        boolean opened = openLink(activity, task, callback);
        if (openedCallback != null) {
            openedCallback.onStatus(opened);
        }
    }

    private static boolean openLink(BaseActivity activity, BVTask task, ActivityResults.ResultCallback callback) {
        if (TextUtils.isEmpty(task.getLinkUrl())) {
            activity.showToast(i.c(R.string.h12c_no_link));
            return false;
        }
        Intent intent = new Intent(activity, WebPlayerActivity.class);
        HashUtil.putParameter(intent, task.asParameter());
        activity.startForResult(intent, callback);
        return true;
    }
}
