/*
 * Carries the data, description and extension of an SDK custom element, copied at construction.
 */
package com.quanevan.ilive.bean.msg;

import com.tencent.imsdk.v2.V2TIMCustomElem;

/**
 * Custom element: the bytes of a course command (IMCustomMsgBase as JSON).
 */
public class LSCustmIMMessageElem extends LSIMMessageElem {

    byte[] _data;
    String _desc;
    String _ext;

    public LSCustmIMMessageElem(V2TIMCustomElem timCustomElem) {
        super(timCustomElem);
        _data = timCustomElem.getData();
        _desc = timCustomElem.getDescription();
        _ext = timCustomElem.getExtension();
    }

    /**
     * Built locally from bytes: the SDK element, description and extension stay null.
     */
    public LSCustmIMMessageElem(byte[] data) {
        _data = data;
    }

    /**
     * Returns the held array itself, so a change to it is seen by every later reader.
     */
    public byte[] getData() {
        return _data;
    }

    public String getDesc() {
        return _desc;
    }

    public String getExt() {
        return _ext;
    }
}
