/*
 * Formats and compares timestamps as text in the pattern yyyy-MM-dd HH:mm:ss.
 */
package com.quanevan.tyty.common.thirdparty.datetime;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    public static String now(){
        Date now = new Date();
        return  newFormatter().format(now);
    }

    /***
     * 返回 两个时间的时间差，单位毫秒
     * */
    public static long diffMillis(String stime, String etime){
        long ret = 0;
        Date s,e;
        try {
            s = newFormatter().parse(stime);
            e = newFormatter().parse(etime);
            // The result is end minus start, so times one second apart give 1000 and an end before
            // the start gives a negative value; an unparseable string leaves 0.
            ret = e.getTime() - s.getTime();
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        return ret;
    }

    /**
     * 时间格式为yyyy-MM-dd HH:mm:ss
     */
    public static SimpleDateFormat newFormatter() {
        // A new instance on each call keeps callers from sharing one SimpleDateFormat.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }
}
