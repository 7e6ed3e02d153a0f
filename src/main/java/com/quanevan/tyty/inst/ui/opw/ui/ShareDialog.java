/*
 * Shares a lecture id through the Android share chooser as plain text. The readiness callback
 * fires from inside the constructor.
 */
package com.quanevan.tyty.inst.ui.opw.ui;

import android.content.Intent;
import android.view.View;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.cominterface.CompletionCallback;
import com.quanevan.tyty.inst.R;

import solid.ren.skinlibrary.b.i;

/**
 * Shares the taught lecture through the system share sheet; ready is told once it can be shown.
 */
public class ShareDialog {

    private final BaseActivity activity;
    private final String lectureId;

    public ShareDialog(BaseActivity activity, String lectureId, CompletionCallback ready) {
        this.activity = activity;
        this.lectureId = lectureId;
        // Called with true before the constructor returns, so the callback runs before the caller
        // holds the new instance.
        ready.onFinish(true);
    }

    public void show(View anchor) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, i.c(R.string.teach_share_title));
        // The shared text is the share title, a space, then the lecture id.
        send.putExtra(Intent.EXTRA_TEXT, i.c(R.string.teach_share_title) + " " + lectureId);
        // createChooser makes the system show the app chooser every time rather than reusing a
        // default app.
        activity.startActivity(Intent.createChooser(send, i.c(R.string.teach_share_title)));
    }
}
