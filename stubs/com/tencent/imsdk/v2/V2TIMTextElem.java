// Stand-in for Tencent IM SDK V2 (com.tencent.imsdk.v2): V2TIMTextElem, a text element.
package com.tencent.imsdk.v2;

public class V2TIMTextElem extends V2TIMElem {

    private String text;

    public V2TIMTextElem() {
    }

    public V2TIMTextElem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
