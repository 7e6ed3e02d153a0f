/*
 * Wraps an IM SDK message, exposing its metadata and a cursor over its elements.
 */
package com.quanevan.ilive.bean.msg;

import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * Module:   IIMMessage
 *
 * Function: 一条IM消息，逐个读取其中的元素
 */
public interface IIMMessage {
    V2TIMMessage getTIMMessage();

    String getMsgId();

    long timestamp();

    boolean isSelf();

    String getSender();

    /**
     * 群ID，非群消息时为对方用户ID
     */
    String getPear();

    /**
     * 下一个元素，读完后返回null
     */
    LSIMMessageElem getNextElem();

    /**
     * Rewinds the cursor so getNextElem starts again from the first element.
     */
    void resetNextElem();

    int getMsgPriority();
}
