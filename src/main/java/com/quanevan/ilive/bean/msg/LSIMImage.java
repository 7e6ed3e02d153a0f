/*
 * Snapshot of one SDK image variant. Its uuid, type, size, width, height and URL are copied at
 * construction, so later reads do not touch the SDK object.
 */
package com.quanevan.ilive.bean.msg;

import com.tencent.imsdk.v2.V2TIMImageElem;

/**
 * Module:   LSIMImage
 *
 * Function: 图片消息中的一份图片（原图、大图或缩略图）
 */
public class LSIMImage {

    String _uuid;
    int _type;
    int _size;
    int _width;
    int _height;
    String _url;

    public LSIMImage(V2TIMImageElem.V2TIMImage image) {
        _uuid = image.getUUID();
        // The type value comes from the SDK and is passed through unchanged.
        _type = image.getType();
        _size = image.getSize();
        _width = image.getWidth();
        _height = image.getHeight();
        _url = image.getUrl();
    }

    public String getUuid() {
        return _uuid;
    }

    public int getType() {
        return _type;
    }

    public int getSize() {
        return _size;
    }

    public int getWidth() {
        return _width;
    }

    public int getHeight() {
        return _height;
    }

    public String getUrl() {
        return _url;
    }
}
