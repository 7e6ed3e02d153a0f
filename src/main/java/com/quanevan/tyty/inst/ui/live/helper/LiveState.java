/*
 * Reads the lecture once, at construction, from the activity intent's "course_lecture" extra; it
 * is null when the extra is absent, and later intent changes are not seen.
 */
package com.quanevan.tyty.inst.ui.live.helper;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.model.course.SLecture;

/**
 * The screen a live class is started from, and the lecture it teaches (its "course_lecture" extra).
 */
public class LiveState {
    public final BaseActivity activity;
    public final SLecture lecture;

    public LiveState(BaseActivity activity) {
        this.activity = activity;
        this.lecture = (SLecture) activity.getIntent().getSerializableExtra("course_lecture");
    }
}
