/*
 * Serializable response that pairs an institution id with one SShare.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.BaseResponse;

import java.io.Serializable;

public class AssignmentsDetailsModel extends BaseResponse implements Serializable {
    public String instId;
    public SShare share;
}
