/*
 * Adds the moment list to the fields that BaseResponse already carries.
 */
package com.quanevan.service.community.model;

import com.quanevan.service.common.BaseResponse;

import java.util.List;

public class MomentResponse extends BaseResponse {
    /**
     * Null unless the server sends the list.
     */
    public List<Moment> moments;
}
