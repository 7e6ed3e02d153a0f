/*
 * Configures the biology subject: the constructor registers eSubjectType.biology, and all five
 * overrides return a fixed true, isScienceClassify included; ChemistrySubjectModel has the
 * identical overrides for chemistry.
 */
package com.quanevan.tyty.common.app.subjectmodel;

import com.quanevan.service.user.model.eSubjectType;

public class BiologySubjectModel extends SubjectModelConfig {

    public BiologySubjectModel() {
        super(eSubjectType.biology);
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
