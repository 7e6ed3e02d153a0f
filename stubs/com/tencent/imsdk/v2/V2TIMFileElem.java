// Stand-in for Tencent IM SDK V2 (com.tencent.imsdk.v2): V2TIMFileElem, a file element; the app only tells it
// apart by type.
package com.tencent.imsdk.v2;

public class V2TIMFileElem extends V2TIMElem {

    public V2TIMFileElem() {
    }
}
