// Stand-in for Tencent IM SDK V2 (com.tencent.imsdk.v2): V2TIMLocationElem, a location element; the app only tells it
// apart by type.
package com.tencent.imsdk.v2;

public class V2TIMLocationElem extends V2TIMElem {

    public V2TIMLocationElem() {
    }
}
