/*
 * Holds a warning type and the users to push it to, in an eagerly created SWarnPushArgu; each
 * SWarnPushUser also tracks selection and display mode.
 */
package com.quanevan.service.social.model;

import java.util.List;

public class gson_WarnPushArgu {

    public SWarnPushArgu warnPushArgu = new SWarnPushArgu();


    public static class SWarnPushArgu {

        public String warnType; //1-有效期2-班级3-课程期数参数

        public List<SWarnPushUser> warnPushList; //表示给哪些人发送推送
    }


    public static class SWarnPushUser {

        public String userId;

        public String userName;

        public String buyCourseType;

        public String courseId;

        public String courseTitle;

        public String remainDays;

        public String available;

        public boolean isSelected;

        /**
         * Calls equals on the constant, so a null buyCourseType makes both this method and
         * showRemainDay return false.
         */
        public boolean showAll() {
            return "all".equals(buyCourseType);
        }

        public boolean showRemainDay() {
            return "duration".equals(buyCourseType);
        }


    }


}
