/*
 * Builds and sends requests to the social service's department endpoint for reading departments
 * and their users, searching by name, creating, renaming and deleting departments, and managing
 * department membership and persons in charge. Reads and the delete use PostRequest, carrying ids
 * as path segments or query params. The other writes use GetRequest with a gson_DepartmentArgu or
 * gson_UserToDepartmentArgu body. Every method sets the inherited session, the callback and a
 * signer before build(), then passes the request to execute(), and results arrive only through the
 * callback.
 */
package com.quanevan.service.social;

import android.os.Handler;

import com.quanevan.service.common.BaseResponse;
import com.quanevan.service.common.BaseService;
import com.quanevan.service.common.GetRequest;
import com.quanevan.service.common.PostRequest;
import com.quanevan.service.common.RequestSigner;
import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.service.social.model.department.DepartmentResponse;
import com.quanevan.service.social.model.department.DepartmentsResponse;
import com.quanevan.service.social.model.department.eDepartmentScope;
import com.quanevan.service.social.model.department.gson_DepartmentArgu;
import com.quanevan.service.social.model.department.gson_UserToDepartmentArgu;
import com.quanevan.service.social.model.eQueryType;

import java.util.List;

public class DepartmentService extends BaseService {

    public DepartmentService(Handler handler) {
        super(handler);
    }

    /**
     * Rebuilt on every call from the static base URL, so a changed base URL applies to the next
     * request.
     */
    public String getDepartmentUrl() {
        return ServiceUrls.baseUrls.SocialServiceBaseUrl + "/department";
    }

    /**
     * 获取部门及部门下面的用户
     *
     * @param departmentId
     * @param queryType
     * @param callback
     */
    public void listDepartmentsAndUsers(String departmentId, eQueryType queryType, ResponseCallback<DepartmentsResponse> callback) {
        String url = getDepartmentUrl();
        // Uses the "getDepartmentAndUserByIdV2" operation, with the department id added after it
        // as a path segment.
        PostRequest<DepartmentsResponse> request = new PostRequest<>(url, "getDepartmentAndUserByIdV2", DepartmentsResponse.class);
        request.setSession(this.session);
        request.setCallback(callback);
        request.addPathSegment(departmentId);
        // The scope is always eDepartmentScope.all; this method gives callers no way to narrow it,
        // unlike searchDepartments.
        request.addParam("scope", eDepartmentScope.all.toString());
        // A null queryType falls back to eQueryType.all, so the parameter is always sent.
        // searchDepartments instead omits it when null.
        if (queryType != null) {
            request.addParam("queryType", queryType.toString());
        } else {
            request.addParam("queryType", eQueryType.all.toString());
        }
        request.setSigner(RequestSigner.read());
        request.build();
        this.execute(request);
    }

    /**
     * 获取用户的所在部门
     *
     * @param userId
     * @param callback
     */
    public void listDeptsByUserId(String userId, ResponseCallback<DepartmentsResponse> callback) {
        // The user id is appended as a path segment after "getDeptsByUserId"; no query params are
        // sent.
        PostRequest<DepartmentsResponse> request = new PostRequest<>(getDepartmentUrl(), "getDeptsByUserId", DepartmentsResponse.class);
        request.setSession(this.session);
        request.setCallback(callback);
        request.addPathSegment(userId);
        request.setSigner(RequestSigner.read());
        request.build();
        this.execute(request);
    }

    /**
     * 获取当前机构的顶部部门
     *
     * @param callback
     */
    public void getInstTopDept(final ResponseCallback<DepartmentResponse> callback) {
        // Takes no id; the request carries only the session, the operation name and the read
        // signer.
        PostRequest<DepartmentResponse> request = new PostRequest<>(getDepartmentUrl(), "getInstTopDept", DepartmentResponse.class);
        request.setSession(this.session);
        request.setCallback(callback);
        request.setSigner(RequestSigner.read());
        request.build();
        this.execute(request);
    }

    /**
     * 添加部门
     *
     * @param departmentId   父部门id
     * @param departmentName 新部门的名称
     * @param callback
     */
    public void addDepartment(String departmentId, String departmentName, ResponseCallback<BaseResponse> callback) {
        GetRequest<BaseResponse> request = new GetRequest<>(getDepartmentUrl(), "addDepartment", BaseResponse.class);
        request.setSession(this.session);
        // The local variable shares its type's name, which Java allows. Its DepartmentArgu field
        // is written directly, so the wrapper's constructor must create it or the next line throws
        // NullPointerException.
        gson_DepartmentArgu gson_DepartmentArgu = new gson_DepartmentArgu();
        // Here departmentId is the parent under which the new department is created, as the
        // Javadoc says.
        gson_DepartmentArgu.DepartmentArgu.departmentId = departmentId;
        gson_DepartmentArgu.DepartmentArgu.departmentName = departmentName;
        request.setBody(gson_DepartmentArgu);
        request.setCallback(callback);
        request.setSigner(RequestSigner.create());
        request.build();
        this.execute(request);
    }

    public void searchDepartments(String departmentId, String queryName, eDepartmentScope scope, eQueryType queryType, ResponseCallback<DepartmentsResponse> callback){
        PostRequest<DepartmentsResponse> request = new PostRequest<>(getDepartmentUrl(), "getDeptAndUserByName", DepartmentsResponse.class);
        request.setSession(this.session);
        request.setCallback(callback);
        // Unlike the other reads, the department id and the search text go in as query parameters
        // rather than path segments.
        request.addParam("departmentId", departmentId);
        request.addParam("queryName", queryName);
        // scope is dereferenced without a null check, so a null scope throws NullPointerException
        // here.
        request.addParam("scope", scope.toString());

        // A null queryType omits the parameter altogether instead of defaulting it.
        if (queryType != null) {
            request.addParam("queryType", queryType.toString());
        }


        request.setSigner(RequestSigner.read());
        request.build();
        this.execute(request);
    }

    /**
     * 更新部门
     *
     * @param departmentId   更新部门的id
     * @param departmentName 更新部门的名称
     * @param callback
     */
    public void updateDepartment(String departmentId, String departmentName, ResponseCallback<BaseResponse> callback) {
        GetRequest<BaseResponse> request = new GetRequest<>(getDepartmentUrl(), "updateDepartment", BaseResponse.class);
        request.setSession(this.session);
        // Same body shape as addDepartment, but departmentId now names the department being
        // renamed, not a parent.
        gson_DepartmentArgu gson_DepartmentArgu = new gson_DepartmentArgu();
        gson_DepartmentArgu.DepartmentArgu.departmentId = departmentId;
        gson_DepartmentArgu.DepartmentArgu.departmentName = departmentName;
        request.setBody(gson_DepartmentArgu);
        request.setCallback(callback);
        // Signed as an update, where addDepartment uses create.
        request.setSigner(RequestSigner.update());
        request.build();
        this.execute(request);
    }

    /**
     * 删除部门
     *
     * @param departmentId 删除的部门id
     * @param callback
     */
    public void deleteDepartment(String departmentId, ResponseCallback<BaseResponse> callback) {
        // The operation name is spelled "deletedDepartment" and must match the server as written.
        // The id travels as a path segment, with no body.
        PostRequest<BaseResponse> request = new PostRequest<>(getDepartmentUrl(), "deletedDepartment", BaseResponse.class);
        request.setSession(this.session);
        request.setCallback(callback);
        request.addPathSegment(departmentId);
        request.setSigner(RequestSigner.delete());
        request.build();
        this.execute(request);
    }

    /**
     * 添加用户到部门
     *
     * @param departmentIds
     * @param userIds
     * @param callback
     */
    public void addUsersToDepartments(List<String> departmentIds, List<String> userIds, ResponseCallback<BaseResponse> callback) {
        GetRequest<BaseResponse> request = new GetRequest<>(getDepartmentUrl(), "addUserDepartment", BaseResponse.class);
        request.setSession(this.session);
        request.setCallback(callback);
        // Both lists go in the body together, so the server receives every department and every
        // user in one call.
        gson_UserToDepartmentArgu gson_UserToDepartmentArgu = new gson_UserToDepartmentArgu();
        gson_UserToDepartmentArgu.UserToDepartmentArgu.deptIds = departmentIds;
        gson_UserToDepartmentArgu.UserToDepartmentArgu.userIds = userIds;
        request.setBody(gson_UserToDepartmentArgu);
        request.setSigner(RequestSigner.create());
        request.build();
        this.execute(request);
    }

    /**
     * 移除部门用户
     *
     * @param departmentIds 移除部门的id
     * @param userIds       移除的用户id
     * @param callback
     */
    public void removeUsersFromDepartments(List<String> departmentIds, List<String> userIds, ResponseCallback<BaseResponse> callback) {
        GetRequest<BaseResponse> request = new GetRequest<>(getDepartmentUrl(), "removeUserFromDept", BaseResponse.class);
        request.setSession(this.session);
        request.setCallback(callback);
        gson_UserToDepartmentArgu gson_UserToDepartmentArgu = new gson_UserToDepartmentArgu();
        gson_UserToDepartmentArgu.UserToDepartmentArgu.deptIds = departmentIds;
        gson_UserToDepartmentArgu.UserToDepartmentArgu.userIds = userIds;
        request.setBody(gson_UserToDepartmentArgu);
        // Uses the same body as addUsersToDepartments but is signed as an update rather than a
        // create.
        request.setSigner(RequestSigner.update());
        request.build();
        this.execute(request);
    }

    /**
     * 添加部门管理员
     *
     * @param departmentId
     * @param userIds
     * @param callback
     */
    public void addDeptPersonInCharge(String departmentId, List<String> userIds, ResponseCallback<BaseResponse> callback) {
        GetRequest<BaseResponse> request = new GetRequest<>(getDepartmentUrl(), "addUserDeptPersonInCharge", BaseResponse.class);
        request.setSession(this.session);
        request.setCallback(callback);
        // Reuses the department wrapper with userIds instead of a name; departmentName is left
        // unset.
        gson_DepartmentArgu gson_DepartmentArgu = new gson_DepartmentArgu();
        gson_DepartmentArgu.DepartmentArgu.departmentId = departmentId;
        gson_DepartmentArgu.DepartmentArgu.userIds = userIds;
        request.setBody(gson_DepartmentArgu);
        request.setSigner(RequestSigner.create());
        request.build();
        this.execute(request);
    }

    /**
     * 移除部门管理员
     *
     * @param departmentId
     * @param userIds
     * @param callback
     */
    public void removePersonInCharge(String departmentId, List<String> userIds, ResponseCallback<BaseResponse> callback) {
        GetRequest<BaseResponse> request = new GetRequest<>(getDepartmentUrl(), "removePersonInCharge", BaseResponse.class);
        request.setSession(this.session);
        request.setCallback(callback);
        gson_DepartmentArgu gson_DepartmentArgu = new gson_DepartmentArgu();
        gson_DepartmentArgu.DepartmentArgu.departmentId = departmentId;
        gson_DepartmentArgu.DepartmentArgu.userIds = userIds;
        request.setBody(gson_DepartmentArgu);
        // Signed with RequestSigner.create(), the same as addDeptPersonInCharge; only the
        // operation name differs.
        request.setSigner(RequestSigner.create());
        request.build();
        this.execute(request);
    }

    /**
     * 批量移动用户到新部门
     *
     * @param oldDeptId 原始部门
     * @param deptIds   要移动到的部门的id
     * @param userIds   要移动的用户id
     * @param callback
     */
    public void batchMoveUsersToDepartment(String oldDeptId, List<String> deptIds, List<String> userIds, ResponseCallback<BaseResponse> callback) {
        GetRequest<BaseResponse> request = new GetRequest<>(getDepartmentUrl(), "batchMoveUserToDepartment", BaseResponse.class);
        request.setSession(this.session);
        request.setCallback(callback);
        gson_UserToDepartmentArgu gson_UserToDepartmentArgu = new gson_UserToDepartmentArgu();
        // oldDeptId is filled only for batch moves. It gives the department the users leave, while
        // deptIds lists the targets.
        gson_UserToDepartmentArgu.UserToDepartmentArgu.oldDeptId = oldDeptId;
        gson_UserToDepartmentArgu.UserToDepartmentArgu.deptIds = deptIds;
        gson_UserToDepartmentArgu.UserToDepartmentArgu.userIds = userIds;
        request.setBody(gson_UserToDepartmentArgu);
        request.setSigner(RequestSigner.update());
        request.build();
        this.execute(request);
    }


}
