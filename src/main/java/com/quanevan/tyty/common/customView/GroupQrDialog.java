/*
 * Wraps a platform AlertDialog that shows the class join code held in the given SGroupInfo. Copy
 * puts the code on the clipboard and reset asks CourseService for a new one, both leaving the
 * dialog open; share closes it and hands the code to the listener. The listener is optional and
 * every callback checks it for null. show must run before any button can act, since the dialog
 * field is set there.
 */
package com.quanevan.tyty.common.customView;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Button;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.common.ResponseChecker2;
import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.tyty.common.R;

import solid.ren.skinlibrary.b.i;

/**
 * Shows a class's join code with copy, reset (a new code from the server) and share.
 */
public class GroupQrDialog {

    public interface Listener {
        void onCopySuccess();

        void onCodeReset();

        void onShare(String classCode);
    }

    private final BaseActivity activity;
    private final SGroupInfo groupInfo;
    private Listener listener;
    private AlertDialog dialog;

    public GroupQrDialog(BaseActivity activity, SGroupInfo groupInfo) {
        this.activity = activity;
        this.groupInfo = groupInfo;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog = new AlertDialog.Builder(activity)
                .setTitle(i.c(R.string.description_yqmyq))
                .setMessage(codeText())
                .setPositiveButton(i.c(R.string.button_groups_copy), null)
                .setNeutralButton(i.c(R.string.button_groups_reset), null)
                .setNegativeButton(i.c(R.string.button_groups_share), null)
                .show();
        // Copy and reset keep the dialog open, so the buttons get their listeners after show().
        Button copy = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        copy.setOnClickListener(v -> copyCode());
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(v -> resetCode());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(v -> {
            dialog.dismiss();
            // Passes the raw field, which can be null, unlike codeText's empty string.
            if (listener != null) listener.onShare(groupInfo.classRegCode);
        });
    }

    private String codeText() {
        // A missing code shows and copies as an empty string.
        return groupInfo.classRegCode == null ? "" : groupInfo.classRegCode;
    }

    private void copyCode() {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("classCode", codeText()));
        if (listener != null) listener.onCopySuccess();
    }

    private void resetCode() {
        // Asynchronous request keyed by the group id; the dialog stays open while it runs.
        CourseService.instance.resetClassRegCode(groupInfo.id, (resp, e) -> {
            if (ResponseChecker2.check(activity, resp, e, null, false, true) && resp.group != null) {
                // Writes the new code into the shared SGroupInfo, so the caller's object and later
                // copy or share calls see it too.
                groupInfo.classRegCode = resp.group.classRegCode;
                // Updating the message of the shown dialog replaces the old code in place, without
                // reopening it.
                dialog.setMessage(codeText());
                if (listener != null) listener.onCodeReset();
            }
        });
    }
}
