/*
 * Static helpers that a task list calls when a task is tapped. interceptOpen first decides whether
 * opening must be refused offline, then openTask or openCustomTask launches the right screen. Both
 * launch paths go through openLink, which chooses by the task's link and lesson id. openCustomTask
 * first loads up to 100 picture frames and then up to 100 backgrounds, one request after the
 * other, before opening the frame editor in its portrait or landscape form. Results from the web
 * player and the frame editor reach the given callback; the Office viewer and the audio lesson
 * player are started without one.
 */
package com.quanevan.tyty.inst.ui.group.homework;

import android.content.Intent;
import android.text.TextUtils;

import com.quanevan.common.UI.activity.ActivityResults;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.Utils.network.NetworkUtils;
import com.quanevan.common.cominterface.OnResultListener;
import com.quanevan.service.apppages.AppPagesRequest;
import com.quanevan.service.apppages.model.PictureBgResponse;
import com.quanevan.service.apppages.model.PictureFrameResponse;
import com.quanevan.service.common.ResponseChecker2;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.model.bookview.BookStory;
import com.quanevan.tyty.common.model.bookview.IBookViewGroup;
import com.quanevan.tyty.common.model.bookview.task.BVTask;
import com.quanevan.tyty.common.tools.HashUtil;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.books.solving.OfficeWebViewActivity;
import com.quanevan.tyty.inst.ui.books.solving.WebPlayerActivity;
import com.quanevan.tyty.inst.ui.homework.AudioPlayingTaskActivityPort;
import com.quanevan.tyty.inst.ui.homework.custom.dotask.PictureFrameActivity;
import com.quanevan.tyty.inst.ui.homework.custom.dotask.PictureFrameActivity_V;
import com.quanevan.tyty.inst.ui.homework.custom.selection.PictureFrameSelection;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import solid.ren.skinlibrary.b.i;

/**
 * Opens a homework task from a task list by what it holds: an H5 page in the web player, an Office
 * file in the Office viewer, a story lesson in the audio lesson player, a custom task's picture in
 * the picture-frame editor; the caller hears when the web player or the frame editor closes.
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
        // The callback hears the online state before the decision, including when the open goes
        // ahead.
        boolean online = NetworkUtils.isConnected(activity);
        if (onlineCallback != null) {
            onlineCallback.onStatus(online);
        }
        // Only offline and not downloaded together block: a downloaded task opens offline, and any
        // task passes while online.
        if (!online && !task.isDownloaded()) {
            activity.showToast(i.c(R.string.h12c_offline));
            return true;
        }
        return false;
    }

    /**
     * A custom (activity) task opens its link; one without a link but with a picture is a
     * picture-frame task: the picture opens in the frame editor with the frames and backgrounds.
     */
    public static void openCustomTask(BaseActivity activity, BVTask task, ActivityResults.ResultCallback callback) {
        // The picture is the element task's snapshot URL; a null element task gives no picture.
        String picture = task.getElement().task != null ? task.getElement().task.snapShotUrl : null;
        // A link always wins: a task with both a link and a picture opens the link. One with
        // neither also goes to openLink, which shows the no-link toast unless a lesson id is set.
        if (!TextUtils.isEmpty(task.getLinkUrl()) || TextUtils.isEmpty(picture)) {
            openLink(activity, task, callback);
            return;
        }
        AppPagesRequest pages = new AppPagesRequest(null);
        pages.loadPictureFrames(0, 100, (frames, e) -> {
            if (ResponseChecker2.check(activity, frames, e, i.c(R.string.desc_picture_hc))) {
                // Backgrounds are requested only after the frames pass their check; a failed frame
                // check ends here and the editor never opens.
                pages.loadBackgrounds(0, 100, (backgrounds, e2) -> {
                    if (ResponseChecker2.check(activity, backgrounds, e2, i.c(R.string.desc_picture_bg))) {
                        // Null lists from the response become empty lists, so the editor always
                        // gets non-null frames and backgrounds.
                        List<PictureFrameResponse.PictureFrameBean> frameList = frames.pictureFrame != null ? frames.pictureFrame : new ArrayList<>();
                        List<PictureBgResponse.PictureBgBean> bgList = backgrounds.background != null ? backgrounds.background : new ArrayList<>();
                        // Only the result code is forwarded; the selection the editor returns is
                        // dropped, and the callback gets null data.
                        OnResultListener<PictureFrameSelection> done = (code, selection) -> callback.onActivityForResult(code, null);
                        // The portrait and landscape editors take the same arguments;
                        // AppConfig.isPortrait picks between them.
                        if (AppConfig.isPortrait()) {
                            PictureFrameActivity_V.Companion.launch(activity, picture, null, task.getTitle(), false, new ArrayList<>(), frameList, bgList, done);
                        } else {
                            PictureFrameActivity.Companion.launch(activity, picture, null, task.getTitle(), false, new ArrayList<>(), frameList, bgList, done);
                        }
                    }
                });
            }
        });
    }

    /**
     * Opens the task's content. In preview mode (a teacher looking at the task) opening does not
     * count the task done. The status callback hears whether the task opened.
     */
    public static void openTask(BaseActivity activity, BVTask task, IBookViewGroup group, boolean autoPlay, boolean previewMode,
                                ActivityResults.ResultCallback callback, StatusCallback openedCallback) {
        // Set before openLink, so the flag is already on the task when the task is handed to the
        // launched screen.
        task.mIsPreviewMode = previewMode;
        boolean opened = openLink(activity, task, callback);
        if (openedCallback != null) {
            // opened is false only when the task has neither a link nor a lesson id.
            openedCallback.onStatus(opened);
        }
    }

    /**
     * An Office file opens in the Office viewer, any other link in the web player; a task without
     * a link that names a story lesson plays it as an audio lesson.
     */
    private static boolean openLink(BaseActivity activity, BVTask task, ActivityResults.ResultCallback callback) {
        // An empty link with a lesson id plays the lesson; this check comes before the no-link
        // toast so such tasks are not refused.
        if (TextUtils.isEmpty(task.getLinkUrl()) && !TextUtils.isEmpty(task.getLessonId())) {
            AudioPlayingTaskActivityPort.launch(activity, new BookStory(task.getElement()), false);
            return true;
        }
        if (TextUtils.isEmpty(task.getLinkUrl())) {
            activity.showToast(i.c(R.string.h12c_no_link));
            return false;
        }
        // The lowercased link is cut at the first ? or # before the extension test, so a link
        // ending in Report.DOCX?v=2 becomes report.docx and matches. doc, docx, xls, xlsx, ppt and
        // pptx all match; pdf does not.
        if (task.getLinkUrl().toLowerCase(Locale.US).split("[?#]")[0].matches(".*\\.(docx?|xlsx?|pptx?)")) {
            OfficeWebViewActivity.start(activity, task);
            return true;
        }
        Intent intent = new Intent(activity, WebPlayerActivity.class);
        HashUtil.putParameter(intent, task.asParameter());
        // Only this path and the frame editor report back to the callback.
        activity.startForResult(intent, callback);
        return true;
    }
}
