/*
 * Response carrying a single LSCategory in category.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.BaseResponse;

public class CategoryResponse extends BaseResponse {

    public LSCategory category;
}
