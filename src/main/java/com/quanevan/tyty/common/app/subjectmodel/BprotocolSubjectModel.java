/*
 * Configures the bprotocol subject: the constructor registers eSubjectType.bprotocol, five
 * overrides return a fixed true, likeBasketball among them, and only isLiveOpenWhiteboardByDefault
 * returns false, the same set as BasketballSubjectModel.
 */
package com.quanevan.tyty.common.app.subjectmodel;

import com.quanevan.service.user.model.eSubjectType;

public class BprotocolSubjectModel extends SubjectModelConfig {

    public BprotocolSubjectModel() {
        super(eSubjectType.bprotocol);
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
