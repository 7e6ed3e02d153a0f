/*
 * Paged response giving the startPos and count of the returned window and the SAgc items in
 * listAgc.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.BaseResponse;

import java.util.List;

public class AgcesResponse extends BaseResponse {

    public int startPos;
    public int count;
    public List<SAgc> listAgc;

}
