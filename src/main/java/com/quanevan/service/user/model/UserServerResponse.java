/*
 * Response whose only payload is the servers list of SServer entries.
 */
package com.quanevan.service.user.model;

import com.quanevan.service.common.BaseResponse;

import java.util.List;

public class UserServerResponse extends BaseResponse {

    public List<SServer> servers;


}
