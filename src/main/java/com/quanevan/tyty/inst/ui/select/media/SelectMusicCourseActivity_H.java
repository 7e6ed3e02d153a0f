/*
 * Starts the music-course picker for a result. It packs the pick options and the start parameter
 * into the intent as Serializable extras, and launches it through ActivityResults, which hands the
 * outcome to the given callback.
 */
package com.quanevan.tyty.inst.ui.select.media;

import android.content.Intent;

import com.quanevan.common.UI.activity.ActivityResults;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.inst.ui.select.media.iPresenter.SelectMusicCoursePresenter;

/**
 * Music-course picker. Only its starter is in this build: the picking screen itself (list,
 * check marks, submit) is not written yet, so it is not registered in the manifest.
 */
public class SelectMusicCourseActivity_H extends BaseActivity {

    /**
     * The SelectAgcMusicCourse options are stored under this key.
     */
    public static final String EXTRA_SELECT = "extra_select";
    /**
     * The SelectMusicCoursePresenter.Parameter is stored under this key.
     */
    public static final String EXTRA_PARAMETER = "extra_parameter";

    public static void start(ActivityResults launcher, SelectAgcMusicCourse select,
                             SelectMusicCoursePresenter.Parameter parameter, ActivityResults.ResultCallback callback) {
        Intent intent = new Intent(launcher.getActivity(), SelectMusicCourseActivity_H.class);
        intent.putExtra(EXTRA_SELECT, select);
        intent.putExtra(EXTRA_PARAMETER, parameter);
        // The callback receives the result when the picker returns.
        launcher.startForResult(intent, callback);
    }
}
