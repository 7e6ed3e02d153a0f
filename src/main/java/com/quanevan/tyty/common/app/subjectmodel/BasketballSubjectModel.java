/*
 * Configures the basketball subject: the constructor registers eSubjectType.basketball, five
 * overrides, including likeBasketball, return a fixed true, and isLiveOpenWhiteboardByDefault
 * alone returns false, matching the badminton and balance-car models.
 */
package com.quanevan.tyty.common.app.subjectmodel;

import com.quanevan.service.user.model.eSubjectType;

public class BasketballSubjectModel extends SubjectModelConfig {

    public BasketballSubjectModel() {
        super(eSubjectType.basketball);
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
