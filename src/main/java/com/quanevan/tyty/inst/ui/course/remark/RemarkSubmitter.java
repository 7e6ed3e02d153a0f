/*
 * Posts the remark content through the FacadeService helpers to a path built from its lesson id.
 */
package com.quanevan.tyty.inst.ui.course.remark;

import com.quanevan.service.common.BaseResponse;
import com.quanevan.service.common.FacadeService;
import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.social.model.course.LectureRemarkContent;

/**
 * Saves a lesson remark on the backend.
 */
public class RemarkSubmitter extends FacadeService {

    public void submit(LectureRemarkContent content, ResponseCallback<BaseResponse> callback) {
        // The content goes wrapped under the "LectureRemarkArgu" key, and the callback receives a
        // plain BaseResponse.
        post("remark/Lecture/" + content.lectureId + "/Remark", wrap("LectureRemarkArgu", content), BaseResponse.class, callback);
    }
}
