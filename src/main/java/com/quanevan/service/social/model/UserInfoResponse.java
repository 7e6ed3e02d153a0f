/*
 * Base response with the user, location, institution and added institution, plus a check on the
 * result code for the not-found case.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.BaseResponse;
import com.quanevan.service.user.model.SInstitution;
import com.quanevan.service.user.model.SLocation;
import com.quanevan.service.user.model.SUser;

public class UserInfoResponse extends BaseResponse {
    public SUser user;
    public SLocation location;
    public SInstitution institution;
    public SInstitution addInst;


    /**
     * True only when the inherited code equals -3100; any other code, success included, gives
     * false.
     */
    public boolean isNotFound() {
        if (code == -3100) {
            // 找不到该用户
            return true;
        }
        return false;
    }

}
