/*
 * Flower-giving response with the work's and the user's flower counts.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.BaseResponse;

public class ShareCountResponse extends BaseResponse {

    /**
     * 作品鲜花数量
     */
    public int mediaFlower;

    /**
     * 用户鲜花数量
     */
    public int userFlower;


    /**
     * Uses the same codes as SetStarResponse: -6000 means a flower was already given, and -6003
     * means the daily limit was exceeded.
     */
    public boolean alreadyGiveFlower() {
        return this.code == -6000;
    }

    public boolean isExceedDayLimit() {
        return this.code == -6003;
    }
}
