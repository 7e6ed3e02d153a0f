/*
 * Paged list of LSCategory entries with page and count. hasmore tells the caller whether another
 * page can be requested.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.BaseResponse;

import java.util.List;

public class AmuseLearnCategoriesResponse extends BaseResponse {

    public List<LSCategory> categories;
    public boolean hasmore;
    public int page;
    public int count;
}
