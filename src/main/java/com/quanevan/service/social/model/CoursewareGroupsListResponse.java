/*
 * Response carrying a list of SCoursewareGroup entries in coursewareGroups.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.BaseResponse;

import java.util.List;

public class CoursewareGroupsListResponse extends BaseResponse {

    public List<SCoursewareGroup> coursewareGroups;
}
