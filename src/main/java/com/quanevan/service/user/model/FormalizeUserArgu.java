/*
 * Request body with a student's profile, class, introducer and enrollment source, plus the
 * subjects bought and how many lessons each has.
 */
package com.quanevan.service.user.model;

import java.util.List;

public class FormalizeUserArgu {
    public String userName;// 机构用户ID 修改的时候也需要的
    public String nickName;// 学生名称
    public String nickNameNote;//呢称备注
    public String gender;// 性别（0是男  1是女）
    public String remark;
    public String classId;// 班级ID
    public String intendedStudentId; //意向学生ID
    public String introducerId;// 邀请人id
    public String introducerName;// 邀请人name
    public String enrollmentSourceId;// 招生道具id
    public String addValidateTime;//入学日期
    public String introducerType;//老师或学生 T(老师) S(学生)
    public String enrollmentSourceDesc;//招生道具名称
    public String userId;
    public List<SubjectItem> subjectList;

    public static class SubjectItem {
        /**
         * modelTypeId is stored in subjectType. The names differ, so keep this mapping if the
         * fields change. purchaseCourse is a plain int with no range check.
         */
        public SubjectItem(String instId, String subjectName, String modelTypeId, int purchaseCourse) {
            this.instId = instId;
            this.subjectName = subjectName;
            this.subjectType = modelTypeId;
            this.purchaseCourse = purchaseCourse;
        }

        public String instId;// 课程所属用户ID
        public String subjectName;// 课程名
        public String subjectType;
        public int purchaseCourse;// 课程次数
    }
}
