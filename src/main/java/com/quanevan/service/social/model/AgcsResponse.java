/*
 * Paged response giving the startPos and count of the returned window and the SAgcContent items in
 * contents.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.BaseResponse;

import java.util.List;

public class AgcsResponse extends BaseResponse {

    public int startPos;
    public int count;
    public List<SAgcContent> contents;
}
