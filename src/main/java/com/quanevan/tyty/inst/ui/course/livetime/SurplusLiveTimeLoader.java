/*
 * A single shared FacadeService that issues a GET for the logged-in institution's surplus time and
 * delivers the result to the given callback as a SurplusCourseLessonResponse.
 */
package com.quanevan.tyty.inst.ui.course.livetime;

import com.quanevan.service.common.FacadeService;
import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.social.model.course.SurplusCourseLessonResponse;
import com.quanevan.tyty.common.app.AppConfig;

/**
 * Asks the backend for the institution's remaining live-lesson minutes.
 */
public class SurplusLiveTimeLoader extends FacadeService {

    private static final SurplusLiveTimeLoader instance = new SurplusLiveTimeLoader();

    public static SurplusLiveTimeLoader getInstance() {
        return instance;
    }

    /**
     * The path is built from the session's institution id on every call, so it follows whichever
     * account is logged in at call time.
     */
    public void load(Object caller, ResponseCallback<SurplusCourseLessonResponse> callback) {
        get("live/Inst/" + AppConfig.AppSession.account.instId + "/SurplusTime", SurplusCourseLessonResponse.class, callback);
    }
}
