/*
 * Reports the outcome of sending one message: an error code with its description, or the sent
 * message.
 */
package com.quanevan.ilive.callback;

import com.quanevan.ilive.bean.msg.IIMMessage;

/**
 * Module:   IMSendListener
 *
 * Function: 课堂消息发送回调接口
 */
public interface IMSendListener {
    void onError(int code, String desc);

    void onSuccess(IIMMessage msg);
}
