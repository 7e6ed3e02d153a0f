/*
 * Base response carrying a list of SWarningInfo entries under users.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.BaseResponse;

import java.util.List;

public class WarningResponse extends BaseResponse {
    public List<SWarningInfo> users;
}
