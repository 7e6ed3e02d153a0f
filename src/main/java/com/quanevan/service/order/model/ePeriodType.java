/*
 * Lists how a course plan is sold, by lessons or by a fixed period, and getTypeName turns each
 * value into display text by passing a string resource id to i.c.
 */
package com.quanevan.service.order.model;

import com.quanevan.service.R;

import solid.ren.skinlibrary.b.i;

/**
 * 课程方案的售卖方式
 */
public enum ePeriodType {
    ordinary,       //课时售卖
    day,            //定期售卖
    month,
    quarter,
    year;

    public String getTypeName() {
        // Stays empty for any value with no case below, which here is quarter.
        String name = "";
        switch (this) {
            case ordinary:
                name = i.c(R.string.description_k_shi);
                break;
            case day:
                name = i.c(R.string.description_tian);
                break;
            case month:
                name = i.c(R.string.description_yue);
                break;
            case year:
                name = i.c(R.string.description_nian);
                break;
        }

        return name;
    }

}
