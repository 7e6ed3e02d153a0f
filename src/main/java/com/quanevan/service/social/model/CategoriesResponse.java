/*
 * Paged list of LSCategory entries with page and count, but without the hasmore flag.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.BaseResponse;

import java.util.List;

public class CategoriesResponse extends BaseResponse {

    public List<LSCategory> categories;
    public int page;
    public int count;
}
