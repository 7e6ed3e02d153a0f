/*
 * Wraps one user's subject settings under the SubjectArgu field. The two setters pick how access
 * ends, and each clears the fields of the other mode so the two never mix.
 */
package com.quanevan.service.user.model;

import com.quanevan.service.social.model.eGroupRole;
import com.quanevan.service.social.model.eTimeDurType;

import java.util.List;

public class UserSubjectArgu {

    public UserSubjectVos SubjectArgu;

    public UserSubjectArgu(UserSubjectVos SubjectArgu) {
        this.SubjectArgu = SubjectArgu;
    }

    public static class UserSubjectVos {
        public String userId;
        public String userName;
        public eGroupRole role;
        public String endDate;
        public eTimeType timeType;
        public eTimeDurType timeDurType;
        public int duration;//开通使用日期天数，例如1表示1天，0表示到最后一天的23:59 -1表示一直活动，2表示2天
        public  List<StudentSubjectResponse.UserVos>subjects;

        /**
         * 设置开通使用日期，例如设置30天，[即这个时间以内用户可以使用平台的功能]
         * @param t 间隔时间 年/月/日
         * @param duration 间隔时间天数，例如1表示1天，0表示到最后一天的23:59 -1表示一直活动，2表示2天
         */
        public void setActiveDay(eTimeDurType t, int duration) {
            // Switches to the active_day mode and clears endDate. With duration 0 here, timeType
            // tells this "until the last day" case apart from the end mode.
            timeType = eTimeType.active_day;
            timeDurType = t;
            this.duration = duration;
            endDate = null;
        }

        /**
         * 设置截止日期
         * @param endDate 如2019-09-13
         */
        public void setEndDate(String endDate)
        {
            // Switches to the end mode and clears timeDurType and duration.
            // setEndDate("2019-09-13") leaves timeType end, timeDurType null and duration 0.
            this.endDate = endDate;
            timeType = eTimeType.end;
            timeDurType = null;
            duration=0;
        }
    }
}
