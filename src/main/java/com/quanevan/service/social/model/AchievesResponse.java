/*
 * Paged list response holding a list of SUserAchieve entries together with availPoints, an integer
 * point count.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.BaseListResponse;

import java.util.List;

public class AchievesResponse extends BaseListResponse {

    public List<SUserAchieve> achieves;
    public int availPoints;
}
