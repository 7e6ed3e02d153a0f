/*
 * Wrapper nesting a RemarkTeacherArgu under a private field of that name, set only by the
 * constructor.
 */
package com.quanevan.service.social.model.remark;

public class gson_RemarkTeacherReponse {
    private RemarkTeacherArgu RemarkTeacherArgu;

    public gson_RemarkTeacherReponse(RemarkTeacherArgu remarkTeacherArgu) {
        this.RemarkTeacherArgu = remarkTeacherArgu;
    }
}
