// Stand-in for Tencent IM SDK V2 (com.tencent.imsdk.v2): V2TIMCustomElem, an element carrying
// application-defined bytes plus a description and an extension string.
package com.tencent.imsdk.v2;

public class V2TIMCustomElem extends V2TIMElem {

    private byte[] data;
    private String description;
    private String extension;

    public V2TIMCustomElem() {
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }
}
