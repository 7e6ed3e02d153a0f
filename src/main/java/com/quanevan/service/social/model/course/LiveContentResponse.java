/*
 * Response carrying a list of Paper entries with count and startPos integers.
 */
package com.quanevan.service.social.model.course;

import com.quanevan.service.common.BaseResponse;
import com.quanevan.service.social.model.Paper;

import java.util.List;

public class LiveContentResponse extends BaseResponse {
    public List<Paper> papers;
    public int count;
    public int startPos;
}
