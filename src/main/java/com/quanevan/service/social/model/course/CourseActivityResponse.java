/*
 * Response whose data object holds a single isInActivity flag.
 */
package com.quanevan.service.social.model.course;

import com.quanevan.service.common.BaseResponse;

public class CourseActivityResponse extends BaseResponse {

    public DataBean data;

    /**
     * Static nested, so it can be created without an outer instance.
     */
    public static class DataBean {
        public boolean isInActivity;
    }
}
