/*
 * Response carrying a list of eSubjectType subjects on top of BaseResponse's fields.
 */
package com.quanevan.service.apppages.model;

import com.quanevan.service.common.BaseResponse;
import com.quanevan.service.user.model.eSubjectType;

import java.util.List;

public class EduSubjectsResponse extends BaseResponse {

    public List<eSubjectType> subjects;
}
