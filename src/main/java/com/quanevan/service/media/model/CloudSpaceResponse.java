/*
 * Adds used and total cloud space to BaseResponse; longs hold byte counts beyond the int range of
 * about 2 GB.
 */
package com.quanevan.service.media.model;

import com.quanevan.service.common.BaseResponse;

/**
 * Cloud space of an institution, in bytes.
 */
public class CloudSpaceResponse extends BaseResponse {
    public long usedSize;
    public long totalSize;
}
