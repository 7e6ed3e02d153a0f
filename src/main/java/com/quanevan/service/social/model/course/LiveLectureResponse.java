/*
 * Response describing live lecture content: its eContentType and id, a title, a single Paper held
 * in papers, and a snapshot URL.
 */
package com.quanevan.service.social.model.course;

import com.quanevan.service.common.BaseResponse;
import com.quanevan.service.common.model.eContentType;
import com.quanevan.service.social.model.Paper;

public class LiveLectureResponse extends BaseResponse {
    public eContentType contentType;
    public String contentId;
    public String title;
    public Paper papers;
    public String snapshotUrl;
}
