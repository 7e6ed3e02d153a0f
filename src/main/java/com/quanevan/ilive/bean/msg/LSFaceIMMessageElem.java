/*
 * Wraps an SDK face element; no face data is copied, and only the SDK element is kept.
 */
package com.quanevan.ilive.bean.msg;

import com.tencent.imsdk.v2.V2TIMFaceElem;

/**
 * Face (emoji) element; only its type is used.
 */
public class LSFaceIMMessageElem extends LSIMMessageElem {

    public LSFaceIMMessageElem(V2TIMFaceElem timFaceElem) {
        super(timFaceElem);
    }
}
