package com.quanevan.service.social.model.course;

/**
 * 扣课时类型
 */
public enum eDeductionType {

    /**
     * 按课程扣课时
     */
    course,

    /**
     * 按步骤课程扣课时
     */
    lecture,

}
