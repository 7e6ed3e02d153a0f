/*
 * Result of a group exchange. It holds a success count and the students who have not bought a
 * course, each with a nickname, note, user id, gender and a list of SCourseArgu courses. Both
 * fields are private and read through getters.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.BaseResponse;
import com.quanevan.service.social.model.course.SCourseArgu;

import java.util.List;

public class ExchangeGroupResponse extends BaseResponse{

    private String studentSuccessNumber;
    private List<NoBuyCourseStudentInfosBean> noBuyCourseStudentInfos;

    /**
     * A missing count is reported as the string "0", so callers never get null here. A value the
     * service did send is returned unchanged.
     */
    public String getStudentSuccessNumber() {
        return studentSuccessNumber==null?"0":studentSuccessNumber;
    }

    public List<NoBuyCourseStudentInfosBean> getNoBuyCourseStudentInfos() {
        return noBuyCourseStudentInfos;
    }

    public static class NoBuyCourseStudentInfosBean {

        public String nicknameNote;
        public String userId;
        public String nickname;
        public String gender;
        public List<SCourseArgu> courses;
    }
}
