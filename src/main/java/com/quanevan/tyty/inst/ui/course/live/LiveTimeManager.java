/*
 * Keeps one shared instance whose requestSurplusTime hands the caller and callback straight to
 * SurplusLiveTimeLoader's shared instance, adding no state or checks of its own.
 */
package com.quanevan.tyty.inst.ui.course.live;

import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.social.model.course.SurplusCourseLessonResponse;
import com.quanevan.tyty.inst.ui.course.livetime.SurplusLiveTimeLoader;

/**
 * Portrait name of the remaining live-time request (see SurplusLiveTimeLoader).
 */
public class LiveTimeManager {

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final LiveTimeManager instance = new LiveTimeManager();

    public static LiveTimeManager getInstance() {
        return instance;
    }

    public void requestSurplusTime(Object caller, ResponseCallback<SurplusCourseLessonResponse> callback) {
        SurplusLiveTimeLoader.getInstance().load(caller, callback);
    }
}
