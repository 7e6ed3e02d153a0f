/*
 * Unread message counts, split into workcell, other and circle categories.
 */
package com.quanevan.service.message.model;

import com.quanevan.service.common.BaseResponse;

/**
 * 未读消息响应类
 */

public class UnReadMsgResponse extends BaseResponse {
    public int workcellCount;//未读的工坊消息
    public int otherInfoCount;//未读的其它消息
    public int friendsCount;//未读的圈消息
}
