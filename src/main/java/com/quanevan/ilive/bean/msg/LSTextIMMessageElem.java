/*
 * Wraps a text element and copies its text; the String constructor builds one with no SDK element.
 */
package com.quanevan.ilive.bean.msg;

import com.tencent.imsdk.v2.V2TIMTextElem;

public class LSTextIMMessageElem extends LSIMMessageElem {

    String _text;

    public LSTextIMMessageElem(V2TIMTextElem timTextElem) {
        super(timTextElem);
        _text = timTextElem.getText();
    }

    public LSTextIMMessageElem(String text) {
        _text = text;
    }

    public String getText() {
        return _text;
    }
}
