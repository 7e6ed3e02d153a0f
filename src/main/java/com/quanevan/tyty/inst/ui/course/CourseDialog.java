/*
 * Builds and shows a three-button alert whose positive and negative buttons report the choice
 * through a single listener call with true or false. The returned dialog is already showing.
 */
package com.quanevan.tyty.inst.ui.course;

import android.app.Activity;
import android.app.AlertDialog;

import com.quanevan.tyty.inst.R;

import solid.ren.skinlibrary.b.i;

/**
 * Asks how to remove a course: delete the course itself (accept) or only remove its arranged
 * lectures (decline). Cancelling does nothing.
 */
public class CourseDialog {

    public interface OnChoiceListener {
        void onClick(boolean isAccept);
    }

    public static AlertDialog show(Activity activity, String title, OnChoiceListener listener) {
        return new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(i.c(R.string.courses_remove_question))
                .setPositiveButton(i.c(R.string.message_sckc), (d, w) -> listener.onClick(true))
                .setNegativeButton(i.c(R.string.courses_remove_arrangement), (d, w) -> listener.onClick(false))
                .setNeutralButton(android.R.string.cancel, null)
                .show();
    }
}
