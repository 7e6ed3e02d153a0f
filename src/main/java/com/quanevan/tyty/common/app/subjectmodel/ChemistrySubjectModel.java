/*
 * Configures the chemistry subject: the constructor registers eSubjectType.chemistry, and all five
 * overrides return a fixed true, isScienceClassify included, exactly as in BiologySubjectModel.
 */
package com.quanevan.tyty.common.app.subjectmodel;

import com.quanevan.service.user.model.eSubjectType;

public class ChemistrySubjectModel extends SubjectModelConfig {

    public ChemistrySubjectModel() {
        super(eSubjectType.chemistry);
    }

    @Override
    public boolean readAreTo2() {
        return true;
    }

    @Override
    public boolean isScienceClassify() {
        return true;
    }

    @Override
    public boolean isMeHasAgcSpeech() {
        return true;
    }

    @Override
    public boolean hasContentManage() {
        return true;
    }

    @Override
    public boolean hasMyCollectInMain() {
        return true;
    }
}
