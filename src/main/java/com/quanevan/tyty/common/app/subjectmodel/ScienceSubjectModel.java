/*
 * Base subject settings bound to science, answering yes to content management; every other hook
 * keeps the base answer.
 */
package com.quanevan.tyty.common.app.subjectmodel;

import com.quanevan.service.user.model.eSubjectType;

public class ScienceSubjectModel extends SubjectModelConfig {

    public ScienceSubjectModel() {
        super(eSubjectType.science);
    }

    @Override
    public boolean hasContentManage() {
        return true;
    }
}
