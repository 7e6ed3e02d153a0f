/*
 * Star-setting response whose error codes are read as outcomes.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.BaseResponse;

public class SetStarResponse extends BaseResponse {

    /**
     * Code -6000 means the item was already scored; -6003 means the daily limit was exceeded.
     */
    public boolean isScored() {
        return this.code == -6000;
    }

    /** 超出每日限额 */
    public boolean isExceedDayLimit() {
        return this.code == -6003;
    }
}
