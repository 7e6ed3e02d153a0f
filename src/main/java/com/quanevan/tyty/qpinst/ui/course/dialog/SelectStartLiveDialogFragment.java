package com.quanevan.tyty.qpinst.ui.course.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.common.ResponseChecker2;
import com.quanevan.service.social.model.course.LecturesResponse;
import com.quanevan.service.social.model.course.SLecture;
import com.quanevan.service.social.model.course.eLiveLectureType;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.tools.DateUtils;
import com.quanevan.tyty.inst.R;

import java.util.ArrayList;
import java.util.List;

import solid.ren.skinlibrary.b.i;

/**
 * Lets a teacher pick one of today's own lectures to start live; the pick goes to the listener.
 */
public class SelectStartLiveDialogFragment extends DialogFragment {

    public interface OnLecturePickedListener {
        void onLecturePicked(SLecture lecture);
    }

    private final BaseActivity activity;
    private final List<SLecture> lectures = new ArrayList<>();
    private OnLecturePickedListener listener;
    private AlertDialog dialog;

    public SelectStartLiveDialogFragment() {
        this(null);
    }

    public SelectStartLiveDialogFragment(BaseActivity activity) {
        this.activity = activity;
    }

    public void setOnLecturePickedListener(OnLecturePickedListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new AlertDialog.Builder(requireActivity())
                .setTitle(i.c(R.string.button_live_now))
                .setItems(new String[0], null)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        CourseService.lectureApi.queryLectures(AppConfig.AppSession.account.userId, eLiveLectureType.teacherLecture,
                DateUtils.helper.getDateString(true), null, this::onLoaded);
        return dialog;
    }

    private void onLoaded(LecturesResponse response, Exception e) {
        if (!isAdded() || !ResponseChecker2.check(getActivity(), response, e, i.c(R.string.courses_load_failed), false, true)) {
            return;
        }
        lectures.clear();
        if (response.lectures != null) {
            lectures.addAll(response.lectures);
        }
        dismiss();
        String[] titles = new String[lectures.size()];
        for (int n = 0; n < titles.length; n++) {
            titles[n] = lectures.get(n).startTime + "  " + lectures.get(n).title;
        }
        new AlertDialog.Builder(getActivity())
                .setTitle(i.c(R.string.button_live_now))
                .setMessage(titles.length == 0 ? i.c(R.string.courses_no_lecture) : null)
                .setItems(titles, (d, which) -> {
                    if (listener != null) {
                        listener.onLecturePicked(lectures.get(which));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
