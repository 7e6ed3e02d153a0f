/*
 * Configures the balance-car subject: the constructor registers eSubjectType.balance_car, five
 * overrides return a fixed true, likeBasketball included, and only isLiveOpenWhiteboardByDefault
 * returns false, the same set as BadmintonSubjectModel.
 */
package com.quanevan.tyty.common.app.subjectmodel;

import com.quanevan.service.user.model.eSubjectType;

public class BalanceCarSubjectModel extends SubjectModelConfig {

    public BalanceCarSubjectModel() {
        super(eSubjectType.balance_car);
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
