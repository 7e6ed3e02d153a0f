/*
 * Response carrying a list of Module entries on top of BaseResponse.
 */
package com.quanevan.service.apppages.model;

import com.quanevan.service.common.BaseResponse;

import java.util.List;

public class WebViewPackageResponse extends BaseResponse {

    public List<Module> modules;

}
