// Stand-in for Tencent IM SDK V2 (com.tencent.imsdk.v2): V2TIMLocationElem, a location element
// with a description and its coordinates.
package com.tencent.imsdk.v2;

public class V2TIMLocationElem extends V2TIMElem {

    private String desc;
    private double longitude;
    private double latitude;

    public V2TIMLocationElem() {
    }

    public V2TIMLocationElem(String desc, double longitude, double latitude) {
        this.desc = desc;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public String getDesc() {
        return desc;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }
}
