/*
 * Achievement summary holding earned, consumed and total points, counts of star, thumb and flower,
 * a UserLevel, a rewardBean count and an integer level.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.BaseResponse;

public class GetAchievementResponse extends BaseResponse{

    public int earnedPoints;
    public int consumedPoints;
    public int totalPoints;
    public int star;
    public int thumb;
    public int flower;
    public UserLevel userLevel;
    public int rewardBean;
    public int level;
}
