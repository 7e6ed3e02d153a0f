/*
 * Reads the inherited code: -3508 tests as not joined, while both -3509 and -3506 count as a
 * closed live room.
 */
package com.quanevan.service.social.model.course;

import com.quanevan.service.common.BaseResponse;

public class UpdateOnlineState extends BaseResponse {

    public boolean isUnJoinLiveRoom() {
        return code == -3508;
    }

    public boolean isCloseLiveRoom() {
        return code == -3509 || code == -3506;
    }

}
