/*
 * Response carrying an InstPageCover in its pageModule field.
 */
package com.quanevan.service.user.model;

import com.quanevan.service.common.BaseResponse;

public class ChangeCoverResponse extends BaseResponse {

    public InstPageCover pageModule;

}
