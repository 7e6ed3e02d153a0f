/*
 * Wraps a location as a description plus longitude and latitude, taken from an SDK element or
 * passed in directly; the direct constructor leaves the SDK element null.
 */
package com.quanevan.ilive.bean.msg;

import com.tencent.imsdk.v2.V2TIMLocationElem;

public class LSLocationIMMessageElem extends LSIMMessageElem {

    V2TIMLocationElem _timLocationElem;
    String _desc;
    float _longitude;
    float _latitude;

    public LSLocationIMMessageElem(V2TIMLocationElem v2TIMLocationElem){
        super(v2TIMLocationElem);
        _timLocationElem = v2TIMLocationElem;
        _desc = v2TIMLocationElem.getDesc();
        // The SDK values are doubles, and the float cast keeps about seven significant digits, so
        // a value such as 116.397128 may lose its last digits.
        _longitude = (float) v2TIMLocationElem.getLongitude();
        _latitude = (float) v2TIMLocationElem.getLatitude();
    }

    public LSLocationIMMessageElem(String desc,float longitude,float latitude){
        _desc = desc;
        _longitude = longitude;
        _latitude = latitude;
    }

    public String getDesc(){
        return _desc;
    }
    public float getLongitude(){
        return _longitude;
    }
    public float getLatitude(){
        return _latitude;
    }
}
