/*
 * Configures the badminton subject: the constructor registers eSubjectType.badminton, five
 * overrides return true, likeBasketball among them, and only isLiveOpenWhiteboardByDefault returns
 * false; BalanceCar, Basketball and Bprotocol subject models carry the identical set.
 */
package com.quanevan.tyty.common.app.subjectmodel;

import com.quanevan.service.user.model.eSubjectType;

public class BadmintonSubjectModel extends SubjectModelConfig {

    public BadmintonSubjectModel() {
        super(eSubjectType.badminton);
    }

    @Override
    public boolean readAreTo2() {
        return true;
    }

    @Override
    public boolean likeBasketball() {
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
    public boolean isLiveOpenWhiteboardByDefault() {
        return false;
    }
}
