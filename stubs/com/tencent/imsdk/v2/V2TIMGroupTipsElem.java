// Stand-in for Tencent IM SDK V2 (com.tencent.imsdk.v2): V2TIMGroupTipsElem, a group event tip element; the app only tells it
// apart by type.
package com.tencent.imsdk.v2;

public class V2TIMGroupTipsElem extends V2TIMElem {

    public V2TIMGroupTipsElem() {
    }
}
