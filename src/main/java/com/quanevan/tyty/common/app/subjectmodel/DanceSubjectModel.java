/*
 * Configures the dance subject. The constructor registers eSubjectType.dance, getMaterialLibrary
 * builds a new DanceMaterialLibrary on every call, and the other overrides are constants. Only
 * hasContentManage and isLiveOpenWhiteboardByDefault return false. isSupportPlaylist,
 * isPostureStyle and schoolCommonMaterailInMain are overridden by no other subject class in these
 * files.
 */
package com.quanevan.tyty.common.app.subjectmodel;

import com.quanevan.service.user.model.eSubjectType;
import com.quanevan.tyty.common.model.material.library.DanceMaterialLibrary;
import com.quanevan.tyty.common.model.material.library.MaterialLibrary;

public class DanceSubjectModel extends SubjectModelConfig {

    public DanceSubjectModel() {
        super(eSubjectType.dance);
    }

    @Override
    protected MaterialLibrary getMaterialLibrary() {
        return new DanceMaterialLibrary();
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
    public boolean isSupportPlaylist() {
        return true;
    }

    @Override
    public boolean hasContentManage() {
        return false;
    }

    @Override
    public boolean isLiveOpenWhiteboardByDefault() {
        return false;
    }

    @Override
    public boolean showMainProductionItem() {
        return true;
    }

    @Override
    public boolean isPostureStyle() {
        return true;
    }

    @Override
    public boolean schoolCommonMaterailInMain() {
        return true;
    }
}
