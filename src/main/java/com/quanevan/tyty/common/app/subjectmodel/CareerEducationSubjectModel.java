/*
 * Configures the career-education subject. The constructor registers
 * eSubjectType.career_education, and most overrides are constants: readAreaTo3 is true instead of
 * readAreTo2, and both index getters return 1. The two writing-mode overrides take a
 * WritingModeInfo, and only NoHasSpecialWritingMode depends on it.
 */
package com.quanevan.tyty.common.app.subjectmodel;

import com.quanevan.service.user.model.eSubjectType;
import com.quanevan.tyty.common.model.WritingModeInfo;

public class CareerEducationSubjectModel extends SubjectModelConfig {

    public CareerEducationSubjectModel() {
        super(eSubjectType.career_education);
    }

    @Override
    public boolean readAreaTo3() {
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

    @Override
    public boolean hasAddress() {
        return false;
    }

    @Override
    public int getIndexOfMyContent() {
        return 1;
    }

    @Override
    public int getIndexOfLearnSattus() {
        return 1;
    }

    /**
     * Negates writingMode.hasSpecialWritingMode(), so a mode with special writing gives false. The
     * argument is dereferenced, so null throws NullPointerException.
     */
    @Override
    public boolean NoHasSpecialWritingMode(WritingModeInfo writingMode) {
        return !writingMode.hasSpecialWritingMode();
    }

    /**
     * Fixed false whatever writingMode holds; the argument is never read, so null is accepted.
     */
    @Override
    public boolean hasSpecialWritingModeText(WritingModeInfo writingMode) {
        return false;
    }

}
