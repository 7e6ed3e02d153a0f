package com.quanevan.service.social.model;

import com.quanevan.service.user.model.GetRegCodeResponse;

/**
 * Same shape as GetRegCodeResponse: the registration code and its institution.
 */
public class RegCodeResponse extends GetRegCodeResponse {
}
