// Stand-in for Tencent IM SDK V2 (com.tencent.imsdk.v2): V2TIMFaceElem, a face (emoji) element; the app only tells it
// apart by type.
package com.tencent.imsdk.v2;

public class V2TIMFaceElem extends V2TIMElem {

    public V2TIMFaceElem() {
    }
}
