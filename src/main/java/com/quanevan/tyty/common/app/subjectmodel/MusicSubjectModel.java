/*
 * Base subject settings bound to music, answering yes to content management; every other hook
 * keeps the base answer.
 */
package com.quanevan.tyty.common.app.subjectmodel;

import com.quanevan.service.user.model.eSubjectType;

public class MusicSubjectModel extends SubjectModelConfig {

    public MusicSubjectModel() {
        super(eSubjectType.music);
    }

    @Override
    public boolean hasContentManage() {
        return true;
    }
}
