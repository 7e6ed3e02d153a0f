/*
 * Adds the returned range of a paged list to the common reply code and message.
 */
package com.quanevan.service.common;

/**
 * Reply of a paged list request; the range echoes the startPos/endPos that were asked for.
 */
public class BaseListResponse extends BaseResponse {
    public int startPos;
    public int endPos;
}
