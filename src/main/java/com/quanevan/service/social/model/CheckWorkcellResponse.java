/*
 * Response holding three counts, for read, listen and record, all kept as Strings.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.BaseResponse;

public class CheckWorkcellResponse extends BaseResponse {
    public String readCount;
    public String listenCount;
    public String recordCount;
}
