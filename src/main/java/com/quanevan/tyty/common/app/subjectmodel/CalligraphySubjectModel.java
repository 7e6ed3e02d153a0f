/*
 * Configures the calligraphy subject. The constructor registers eSubjectType.calligraphy, and the
 * overrides return constants, except isAllowTeacherUploadWork4Stu, which follows
 * isNeedTeacherUploadWorkForStu. The product-display and teacher-upload settings match
 * ArtSubjectModel and DramaSubjectModel. needRemoveForExpandLearn returning true goes with
 * getRemoveForExpandLearnActionType, which names the dictation action types.
 */
package com.quanevan.tyty.common.app.subjectmodel;

import com.quanevan.service.apppages.model.eMainItemActionType;
import com.quanevan.service.user.model.eSubjectType;

import java.util.Arrays;
import java.util.List;

public class CalligraphySubjectModel extends SubjectModelConfig {

    public CalligraphySubjectModel() {
        super(eSubjectType.calligraphy);
    }

    @Override
    public boolean readAreTo2() {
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
    public boolean isLiveOpenWhiteboardByDefault() {
        return false;
    }

    @Override
    public boolean isNeedTeacherUploadWorkForStu() {
        return true;
    }

    /**
     * Delegates to isNeedTeacherUploadWorkForStu, so both answers always agree, even if a subclass
     * overrides the latter.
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
     * Lists dictation and its v2_dictation form; Arrays.asList builds a new fixed-size list per
     * call, so callers cannot add to or remove from it.
     */
    @Override
    public List<eMainItemActionType> getRemoveForExpandLearnActionType() {
        return Arrays.asList(eMainItemActionType.dictation,eMainItemActionType.v2_dictation);
    }
}
