/*
 * Lists per-user subject entries. Each UserVos holds ids, a subject string and boolean flags. Both
 * classes implement Serializable, so an instance can go through Java serialization when its list
 * can too.
 */
package com.quanevan.service.user.model;

import com.quanevan.service.common.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class StudentSubjectResponse extends BaseResponse implements Serializable {

    public List<UserVos> userVos;

    public static class UserVos  implements Serializable {
        public String serverId;
        public boolean hasHour;
        public String userId;
        public String instId;
        public String subject;
        public String roleId;
        public boolean hasSubject;
        public String courseName;
        public String domain;
        public String groupId;
        public boolean check;
    }
}
