/*
 * Base response carrying one EnterUrl object under the urlMap field.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.BaseResponse;

public class UrlEnterH5Reponse extends BaseResponse {
    public EnterUrl urlMap;
}
