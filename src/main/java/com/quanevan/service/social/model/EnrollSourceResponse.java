/*
 * Response carrying a list of SEnrollSource entries in data.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.BaseResponse;

import java.util.List;

public class EnrollSourceResponse extends BaseResponse{

    public List<SEnrollSource> data;
}
