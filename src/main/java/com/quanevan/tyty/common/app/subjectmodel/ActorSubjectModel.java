/*
 * Configures the actor subject: the constructor registers eSubjectType.actor with
 * SubjectModelConfig, and all five overrides return a fixed true, so these answers never depend on
 * the session.
 */
package com.quanevan.tyty.common.app.subjectmodel;

import com.quanevan.service.user.model.eSubjectType;

public class ActorSubjectModel extends SubjectModelConfig {

    public ActorSubjectModel() {
        super(eSubjectType.actor);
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
}
