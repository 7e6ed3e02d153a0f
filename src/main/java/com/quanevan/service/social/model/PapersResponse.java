/*
 * Response carrying two independent lists, papers and categories, on top of BaseResponse.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.BaseResponse;

import java.util.List;

public class PapersResponse extends BaseResponse {

    public List<Paper> papers;
    public List<LSCategory> categories;
}
