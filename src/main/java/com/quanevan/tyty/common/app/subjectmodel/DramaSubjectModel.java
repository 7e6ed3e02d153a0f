/*
 * Configures the drama subject. The constructor registers eSubjectType.drama. The class combines
 * the speech-class constants also set by ActorSubjectModel with the product-display and
 * teacher-upload settings of ArtSubjectModel and CalligraphySubjectModel. needRemoveForExpandLearn
 * is true and pairs with the list of action types below.
 */
package com.quanevan.tyty.common.app.subjectmodel;

import com.quanevan.service.apppages.model.eMainItemActionType;
import com.quanevan.service.user.model.eSubjectType;

import java.util.Arrays;
import java.util.List;

public class DramaSubjectModel extends SubjectModelConfig {

    public DramaSubjectModel() {
        super(eSubjectType.drama);
    }

    @Override
    public boolean readAreTo2() {
        return true;
    }

    @Override
    public boolean isSpeechClass() {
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
    public boolean priorityProductShow() {
        return true;
    }

    @Override
    public boolean isQualityDiscipline() {
        return true;
    }

    @Override
    public boolean stuHasWorkShow() {
        return false;
    }

    @Override
    public boolean isAllowShowMount4Preview() {
        return true;
    }

    @Override
    public boolean isNeedTeacherUploadWorkForStu() {
        return true;
    }

    /**
     * Delegates so the allow and need answers for teacher uploads can never disagree.
     */
    @Override
    public boolean isAllowTeacherUploadWork4Stu() {
        return isNeedTeacherUploadWorkForStu();
    }

    @Override
    public boolean needRemoveForExpandLearn() {
        return true;
    }

    /**
     * Returns six action types, each plain value paired with its v2_ form: dubing, listenMusic and
     * reciteWord. Arrays.asList gives a fresh fixed-size list per call, so callers cannot add or
     * remove entries.
     */
    @Override
    public List<eMainItemActionType> getRemoveForExpandLearnActionType() {
        return Arrays.asList(eMainItemActionType.dubing,eMainItemActionType.v2_dubing,eMainItemActionType.listenMusic,eMainItemActionType.v2_listenMusic,
                eMainItemActionType.reciteWord,eMainItemActionType.v2_reciteWord);
    }
}
