/*
 * Response carrying a list of SUserCourse entries named courseUsers.
 */
package com.quanevan.service.social.model.course;

import com.quanevan.service.common.BaseResponse;

import java.util.List;

public class CourseUsersResponse extends BaseResponse {
    public List<SUserCourse> courseUsers;
}
