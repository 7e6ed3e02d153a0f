/*
 * Upload status response. Position, size and status in the nested UploadInfo are all strings, so
 * callers parse them.
 */
package com.quanevan.service.media.model;

import com.quanevan.service.common.BaseResponse;

public class UploadInfoResponse extends BaseResponse {

    public UploadInfo uploadInfo;

    /**
     * A non-static inner class, so each instance belongs to an enclosing response instance.
     */
    public class UploadInfo {
        public String endPosition;
        public String fileurl;
        public String mediaId;
        public String status;
        public String totalSize;
        public String uploadId;
    }
}
