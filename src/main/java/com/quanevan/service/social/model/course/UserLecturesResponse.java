/*
 * Response holding an SLecture and its per-user SUserLecture list, plus paging and user fields.
 */
package com.quanevan.service.social.model.course;

import com.quanevan.service.common.BaseResponse;
import com.quanevan.service.user.model.SUser;

import java.util.List;

public class UserLecturesResponse extends BaseResponse {
    private int startPos;

    private SUser user;
    public SLecture lecture;
    public List<SUserLecture> userLectures;

    private int count;
}
