/*
 * A BaseResponse that adds a single Department.
 */
package com.quanevan.service.social.model.department;

import com.quanevan.service.common.BaseResponse;

public class DepartmentResponse extends BaseResponse {
    public Department department;
}
