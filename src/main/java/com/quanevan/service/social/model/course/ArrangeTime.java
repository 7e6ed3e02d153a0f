package com.quanevan.service.social.model.course;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ArrangeTime implements Serializable, Comparable<ArrangeTime>{
    public int weekday;
    public String startTime;
    public String endTime;
    public String duration;
    public String lectureDate;

    public ArrangeTime(){}

    public ArrangeTime(int weekday, String startTime, String endTime, String duration){
        this.weekday = weekday;
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = duration;
    }

    public ArrangeTime(int weekday, String startTime, String endTime, String duration,String lectureDate){
        this.weekday = weekday;
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = duration;
        this.lectureDate = lectureDate;
    }

    @Override
    public int compareTo(ArrangeTime o) {
        Date thisDate = string2Date(String.format("%s %s",lectureDate,startTime));
        Date o1Date = string2Date(String.format("%s %s",o.lectureDate,o.startTime));
        return thisDate.compareTo(o1Date);
    }

    /**
     * A time without its seconds part is read as well. Text that still does not parse, such as a
     * null piece formatted as "null", yields the same fixed date (0), so such entries sort first and
     * compare as equal. A new formatter per call avoids sharing SimpleDateFormat.
     */
    public Date string2Date(String date){
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"}) {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
            try {
                Date mDate = sdf.parse(date);
                return mDate;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return new Date(0);
    }
}
