/*
 * A BaseResponse carrying departments and their users, plus two counts: userListTotalCount is kept
 * as a String, while deptTotalPersonCount is an int.
 */
package com.quanevan.service.social.model.department;

import com.quanevan.service.common.BaseResponse;

import java.util.List;

public class DepartmentsResponse extends BaseResponse {
    public String userListTotalCount;
    public int deptTotalPersonCount;
    public List<Department> departments;
    public List<DepartmentUser> users;
}
