/*
 * Holds one int flag p for a JSON extension: create stores 1 or 0, fromJson parses it with Gson,
 * and authorizeByTeacher is true only when p is 1.
 */
package com.quanevan.ilive.bean.cmdext;

import com.google.gson.Gson;

public class IMExt_AUTHORIZED_BRUSH {

    public int p;

    public static IMExt_AUTHORIZED_BRUSH create(boolean authorized){
        IMExt_AUTHORIZED_BRUSH authorized_brush = new IMExt_AUTHORIZED_BRUSH();
        authorized_brush.p = authorized ? 1 : 0;

        return authorized_brush;
    }

    public static IMExt_AUTHORIZED_BRUSH fromJson(String json){
        IMExt_AUTHORIZED_BRUSH authorized_brush = null;

        if(null != json) {
            authorized_brush = new Gson().fromJson(json, IMExt_AUTHORIZED_BRUSH.class);
        }

        // A null argument or a parse that yields null falls back to p = 0, so a value of 2 in the
        // JSON also reads as not authorized.
        if(null == authorized_brush) {
            authorized_brush = create(false);
        }

        return authorized_brush;
    }

    public boolean authorizeByTeacher(){
        return p == 1;
    }
}
