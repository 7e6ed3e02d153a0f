/*
 * Configures the corporate-university subject. The constructor registers
 * eSubjectType.corporate_university, and every override returns a constant: isQiPei,
 * hasContentManage and all ten hasAction overrides return true, and hasShoppingMall returns false.
 * The set matches BusinessSchoolSubjectModel. This class does not override isExternalTraining, so
 * SubjectModelConfig's own version applies.
 */
package com.quanevan.tyty.common.app.subjectmodel;

import com.quanevan.service.user.model.eSubjectType;

public class CorporateUniversitySubjectModel extends SubjectModelConfig {

    public CorporateUniversitySubjectModel() {
        super(eSubjectType.corporate_university);
    }

    @Override
    public boolean isQiPei() {
        return true;
    }

    @Override
    public boolean hasContentManage() {
        return true;
    }

    /**
     * The only false override here, so the shopping mall stays off for this subject regardless of
     * the base class.
     */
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
}
