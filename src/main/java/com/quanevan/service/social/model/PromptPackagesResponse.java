/*
 * Adds no fields; it carries only what BaseResponse holds.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.BaseResponse;

public class PromptPackagesResponse extends BaseResponse {
}
