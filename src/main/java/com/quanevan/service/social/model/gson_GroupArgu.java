/*
 * Group fields such as campus, course, title and code sit in an eagerly created inner GroupArgu,
 * which is filled field by field.
 */
package com.quanevan.service.social.model;

public class gson_GroupArgu {

    public GroupArgu GroupArgu = new GroupArgu();

    public class GroupArgu {
        public String campusId;
        public String groupId;
        public String courseId;
        public String title;
        public String desc;
        public String code;
        public String photoUrl;
    }

}
