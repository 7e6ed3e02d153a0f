/*
 * Base for all element wrappers; it holds the SDK element when built from one.
 */
package com.quanevan.ilive.bean.msg;

import com.tencent.imsdk.v2.V2TIMElem;

/**
 * Module:   LSIMMessageElem
 *
 * Function: IM消息元素的基类，持有SDK元素（本地构造时为null）
 */
public class LSIMMessageElem {

    protected V2TIMElem _timElem;

    /**
     * Used for locally built elements, for which getTIMElem then returns null.
     */
    public LSIMMessageElem() {
    }

    public LSIMMessageElem(V2TIMElem timElem) {
        _timElem = timElem;
    }

    public V2TIMElem getTIMElem() {
        return _timElem;
    }
}
