/*
 * Base for split-screen chapter lists. launch starts a subclass with a target id put in its
 * intent; onCreate reads it back and requests that target's chapters behind a loading dialog. A
 * non-empty result goes to the subclass's onChaptersLoaded, after which the subview offset is set
 * to zero.
 */
package com.quanevan.tyty.inst.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quanevan.service.common.CourseService;
import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.common.ResponseChecker2;
import com.quanevan.service.media.model.ChaptersResponse;
import com.quanevan.service.media.model.SChapter;
import com.quanevan.tyty.common.customView.ButtonsContainer;
import com.quanevan.tyty.common.customView.LoadingDialog;
import com.quanevan.tyty.common.tools.HashUtil;
import com.quanevan.tyty.common.ui.base.SubviewSplitActivity;
import com.quanevan.tyty.inst.R;

import java.util.List;

import solid.ren.skinlibrary.b.i;

public abstract class LessonListActivity extends SubviewSplitActivity {
    protected ButtonsContainer buttonsContainer;
    protected String targetId;

    /**
     * activityClass should extend LessonListActivity, since its onCreate reads the id back with
     * HashUtil.getExtra.
     */
    public static void launch(Activity from, Class activityClass, String targetId) {
        Intent intent = new Intent(from, activityClass);
        HashUtil.putExtra(intent, targetId);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLeftButtonListLayout();
        buttonsContainer = (ButtonsContainer) findView(R.id.scrollview);
        // Set before loadChapters runs, so subclasses can use targetId when onChaptersLoaded
        // builds subviews.
        targetId = HashUtil.getExtra(getIntent(), String.class);
        loadChapters(targetId);
    }

    public abstract void onChaptersLoaded(List<SChapter> chapters);

    public void loadChapters(final String listId) {
        final LoadingDialog.Progress dialog = new LoadingDialog.Progress(getBaseActivity());
        dialog.show();
        // Sends the id with the fixed arguments 0 and 100.
        CourseService.mediaService.getChapters(listId, 0, 100, new ResponseCallback<ChaptersResponse>() {
            @Override
            public void onFinish(ChaptersResponse response, Exception e) {
                handleResponse(response, e);
            }

            public void handleResponse(ChaptersResponse response, Exception e) {
                // Dismissed first on every response, so the dialog closes even when the checks
                // below return early.
                dialog.dismiss();
                // Stops when ResponseChecker2.check rejects the response or error; the message
                // resource is passed to it.
                if (!ResponseChecker2.check(getBaseActivity(), response, e, i.c(R.string.message_tst_hqnrzjlb))) {
                    return;
                }
                // A null or empty chapter list also stops here, so subclasses never receive an
                // empty list and the offset stays unchanged.
                if (response.chapters == null || response.chapters.size() == 0) {
                    return;
                }
                onChaptersLoaded(response.chapters);
                setSubviewHelperOffset(0);
            }
        });
    }

}
