/*
 * Response with an operator user and comment text, plus startPos, count and total integers.
 */
package com.quanevan.service.social.model.course;

import com.quanevan.service.common.BaseResponse;
import com.quanevan.service.user.model.SUser;

public class LeaveCommentResponse extends BaseResponse {
    public SUser operatorUser;
    public String comment;
    public int startPos;
    public int count;
    public int total;

}
