/*
 * Base response with one SUser, a count and an array of lecture date strings.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.BaseResponse;
import com.quanevan.service.user.model.SUser;

public class UserLecturesDateResponse extends BaseResponse {
    public SUser user;
    public int count;
    public String[] lectureDates;

}
