/*
 * Response type adding no fields, so it carries only what BaseResponse holds.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.BaseResponse;

public class PageinDependentStudyResponse extends BaseResponse {
}
