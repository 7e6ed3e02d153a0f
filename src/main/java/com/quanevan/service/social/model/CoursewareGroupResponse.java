/*
 * Response wrapping a single SCoursewareGroup in coursewareGroup.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.BaseResponse;

public class CoursewareGroupResponse extends BaseResponse {

    public SCoursewareGroup coursewareGroup;
}
