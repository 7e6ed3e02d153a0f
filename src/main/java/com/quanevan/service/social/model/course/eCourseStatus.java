/*
 * Course timing status, with a helper that maps each state to a color resource id.
 */
package com.quanevan.service.social.model.course;

import com.quanevan.service.R;

/**
 * 课程状态
 */
public enum eCourseStatus {

    not_start, //未开始 未来的/未开始
    done, //已结束-------于字段完结不是同一个含义
    doing; //进行中 未来的/已开始(含已结束)





    /**
     * getStatusColor returns this for a null status; it is not final, so the value it holds at
     * call time is the one returned.
     */
    public static int Default = 0;

    public static int getStatusColor(eCourseStatus status) {

        int color = Default;
        if (status != null) {
            switch (status) {
                case not_start:
                    color = R.color.text_stress_color_red;
                    break;
                case done:
                    color = R.color.text_warming_good;
                    break;
                case doing:
                    color = R.color.ls_color_theme;
                    break;
            }
        }
        return color;

    }

}
