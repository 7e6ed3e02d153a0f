/*
 * Base subject settings bound to math, answering yes to content management; every other hook keeps
 * the base answer.
 */
package com.quanevan.tyty.common.app.subjectmodel;

import com.quanevan.service.user.model.eSubjectType;

public class MathSubjectModel extends SubjectModelConfig {

    public MathSubjectModel() {
        super(eSubjectType.math);
    }

    @Override
    public boolean hasContentManage() {
        return true;
    }
}
