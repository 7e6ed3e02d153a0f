/*
 * Response with the id, data and URL of a shared study clock record.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.BaseResponse;

public class ShareStudyClockRecordResponse extends BaseResponse {

    public String id;
    public SShareStudyClockRecord dataInfo;
    public String url;
}
