/*
 * Configures the art subject on top of SubjectModelConfig, with the constructor registering
 * eSubjectType.art and most overrides returning fixed values. Two answers are derived: hasAttaches
 * is re-read from the session, and isAllowTeacherUploadWork4Stu follows
 * isNeedTeacherUploadWorkForStu. getMaterialLibrary supplies an art-specific library, and
 * needRemoveForExpandLearn returning true goes with getRemoveForExpandLearnActionType, which names
 * the contour and v2_contour action types.
 */
package com.quanevan.tyty.common.app.subjectmodel;

import com.quanevan.service.apppages.model.eMainItemActionType;
import com.quanevan.service.user.model.eSubjectType;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.model.material.library.ArtMaterialLibrary;
import com.quanevan.tyty.common.model.material.library.MaterialLibrary;

import java.util.Arrays;
import java.util.List;

public class ArtSubjectModel extends SubjectModelConfig {

    public ArtSubjectModel() {
        super(eSubjectType.art);
    }

    @Override
    public boolean readAreTo2() {
        return true;
    }

    @Override
    public boolean needPoster() {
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
    public boolean showMainProductionItem() {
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

    /**
     * Content management is off for art, whereas most other subject classes here return true.
     */
    @Override
    public boolean hasContentManage() {
        return false;
    }

    @Override
    public boolean showPhotoWithPlayAudio() {
        return true;
    }

    /**
     * Homework limits for this subject are 3 art photos here and 1 video in the next override.
     */
    @Override
    public int homeWorkArtPhotoMaxCount() {
        return 3;
    }

    @Override
    public int homeWorkVideoMaxCount() {
        return 1;
    }

    @Override
    public boolean isLiveOpenWhiteboardByDefault() {
        return false;
    }

    @Override
    public boolean hasAttaches() {
        // Attachments are offered only while AppConfig.AppSession.isRestricted() is false. This is
        // checked on each call, so it follows the current session.
        return !AppConfig.AppSession.isRestricted();
    }

    @Override
    public boolean isNeedTeacherUploadWorkForStu() {
        return true;
    }

    /**
     * Delegates rather than repeating true, so the two answers cannot drift apart; a subclass that
     * overrides isNeedTeacherUploadWorkForStu changes this result too through virtual dispatch.
     */
    @Override
    public boolean isAllowTeacherUploadWork4Stu() {
        return isNeedTeacherUploadWorkForStu();
    }

    @Override
    public boolean customReviewSinglePagePlay() {
        return true;
    }

    /**
     * Builds a new ArtMaterialLibrary on every call rather than caching one.
     */
    @Override
    protected MaterialLibrary getMaterialLibrary() {
        MaterialLibrary materialLibrary = new ArtMaterialLibrary();
        return materialLibrary;
    }

    @Override
    public boolean needRemoveForExpandLearn() {
        return true;
    }

    /**
     * Arrays.asList returns a new fixed-size list on each call, so callers get their own copy, but
     * adding or removing elements throws UnsupportedOperationException.
     */
    @Override
    public List<eMainItemActionType> getRemoveForExpandLearnActionType() {
        return Arrays.asList(eMainItemActionType.contour, eMainItemActionType.v2_contour);
    }
}
