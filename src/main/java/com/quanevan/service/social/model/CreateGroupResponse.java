/*
 * Response returning an SGroupInfo in group alongside a separate groupId string.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.BaseResponse;

public class CreateGroupResponse extends BaseResponse{

    public SGroupInfo group;

    public String groupId;
}
