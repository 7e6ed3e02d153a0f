/*
 * Configures the business-school subject. The constructor registers eSubjectType.business_school,
 * isQiPei, hasContentManage and all ten hasAction overrides return true, and hasShoppingMall
 * returns false. CorporateUniversitySubjectModel has the same constant overrides. This class adds
 * isExternalTraining, its only answer taken from the session at call time.
 */
package com.quanevan.tyty.common.app.subjectmodel;

import com.quanevan.service.user.model.eSubjectType;
import com.quanevan.tyty.common.app.AppConfig;

public class BusinessSchoolSubjectModel extends SubjectModelConfig {

    public BusinessSchoolSubjectModel() {
        super(eSubjectType.business_school);
    }

    @Override
    public boolean isQiPei() {
        return true;
    }

    @Override
    public boolean hasContentManage() {
        return true;
    }

    @Override
    public boolean hasShoppingMall() {
        return false;
    }

    @Override
    public boolean hasActionCommunicationTechniques() {
        return true;
    }

    @Override
    public boolean hasActionMarketingSkills() {
        return true;
    }

    @Override
    public boolean hasActionTelemarketingSkills() {
        return true;
    }

    @Override
    public boolean hasActionCommunityMarking() {
        return true;
    }

    @Override
    public boolean hasActionSellingSkills() {
        return true;
    }

    @Override
    public boolean hasActionSalesStrategy() {
        return true;
    }

    @Override
    public boolean hasActionStressAndNegative() {
        return true;
    }

    @Override
    public boolean hasActionThinkingManagement() {
        return true;
    }

    @Override
    public boolean hasActionFamousTeacherCourses() {
        return true;
    }

    @Override
    public boolean hasActionTargetManagement() {
        return true;
    }

    @Override
    public boolean isExternalTraining() {
        // The short-circuit && chain makes a null instExtendConfig or a null customerTrainingType
        // yield false instead of throwing. Only when both are present does the result come from
        // customerTrainingType.isExternalTraining(). sessionInfo itself is dereferenced without a
        // check, so it must be non-null.
        return AppConfig.AppSession.sessionInfo.instExtendConfig != null &&
                AppConfig.AppSession.sessionInfo.instExtendConfig.customerTrainingType != null &&
                AppConfig.AppSession.sessionInfo.instExtendConfig.customerTrainingType.isExternalTraining();
    }
}
