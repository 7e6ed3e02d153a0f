/*
 * Message page response: the messages plus whether older history exists.
 */
package com.quanevan.service.message.model;

import com.quanevan.service.common.BaseResponse;

import java.util.List;

public class MessageResponse extends BaseResponse {
    public boolean hasHistoryData;//是否有历史消息
    public List<SMessage> messages;//消息列表
}
