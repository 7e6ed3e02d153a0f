/*
 * Request body that grants subjects and a validity period to a list of users, nested under a field
 * with the class's own name. The inner setters keep the period in one of two shapes.
 */
package com.quanevan.service.user.model;

import com.quanevan.service.social.model.eGroupRole;
import com.quanevan.service.social.model.eTimeDurType;

import java.util.ArrayList;
import java.util.List;

public class CreateSubjectUserArgu {

    /**
     * This field carries the class's own name, so the content sits one level deep.
     */
    public CreateSubjectUserInner CreateSubjectUserArgu;

    public CreateSubjectUserArgu() {
    }

    public CreateSubjectUserArgu(CreateSubjectUserInner argu) {
        this.CreateSubjectUserArgu = argu;
    }

    public static class CreateSubjectUserInner {
        public List<SimpleUser> user;
        public List<SSubject> subjects;
        public eTimeType timeType;
        public eTimeDurType timeDurType;
        public int duration;
        public String endDate;

        /**
         * Null in gives a null list; an empty list gives an empty one. A null element would throw
         * here.
         */
        public void setUser(List<SUser> users) {
            if (users == null) {
                this.user = null;
            } else {
                this.user = new ArrayList<>();
                SUser tmp = null;
                for (int i = 0; i < users.size(); i++) {
                    // Only userId, username and role are copied, so the sent user list has just
                    // those three fields per user.
                    tmp = users.get(i);
                    // Sample students and sample teachers are dropped, so three users with one
                    // sample among them yield two entries.
                    if (tmp.isSampleStudentOrTeacher() == false)
                        this.user.add(new SimpleUser(tmp.userId, tmp.username, tmp.role));
                }
            }
        }

        /**
         * Selects the active_day shape and clears endDate. For example, setActiveDay(d, 30) after
         * setEndDate leaves endDate null and duration 30.
         */
        public void setActiveDay(eTimeDurType timeDurType, int duration) {
            this.timeType = eTimeType.active_day;
            this.timeDurType = timeDurType;
            this.duration = duration;
            this.endDate = null;
        }

        /**
         * Selects the end shape and clears the duration fields. For example, calling it after
         * setActiveDay(d, 30) leaves timeDurType null and duration 0.
         */
        public void setEndDate(String endDate) {
            this.endDate = endDate;
            this.timeType = eTimeType.end;
            this.timeDurType = null;
            this.duration = 0;
        }
    }

    public static class SimpleUser {
        public String userId;
        public String username;
        public eGroupRole role;

        public SimpleUser(String userId, String username, eGroupRole role) {
            this.userId = userId;
            this.username = username;
            this.role = role;
        }
    }
}
