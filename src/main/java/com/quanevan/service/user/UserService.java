/*
 * Account and institution calls, each delivering a typed reply to a ResponseCallback. Calls on
 * this service's own base URL go through the inherited get, put and call helpers. Profile and
 * registration-code reads go through a CenterService kept for the life of the service. Department
 * and module data go through a new DepartmentService or AppPagesRequest on each call, and the SMS
 * calls are signed with RequestSigner.basic.
 */
package com.quanevan.service.user;

import com.quanevan.service.apppages.AppPagesRequest;
import com.quanevan.service.apppages.model.ManagerModuleSubDataResponse;
import com.quanevan.service.common.BaseResponse;
import com.quanevan.service.common.FacadeService;
import com.quanevan.service.common.RequestSigner;
import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.common.global.GlobalConfig;
import com.quanevan.service.social.DepartmentService;
import com.quanevan.service.social.model.RegCodeResponse;
import com.quanevan.service.social.model.department.DepartmentResponse;
import com.quanevan.service.user.model.GetInstitutionResponse;

/**
 * Account facade on the center service (CenterService, DepartmentService and AppPagesRequest
 * where they have the call). Reached as CourseService.userService / regCodeService /
 * timeService / departmentService / appPagesService.
 */
public class UserService extends FacadeService {

    /**
     * Each constant's name() is sent as the smsType parameter.
     */
    public enum eSMSType {
        login, bind
    }

    /**
     * Created together with the service and reused by getInstitution and getRegCode.
     */
    private final CenterService center = new CenterService(null);

    /**
     * Base URL for the direct get, put and call helpers, read from GlobalConfig.urls when this
     * method runs.
     */
    @Override
    protected String baseUrl() {
        return GlobalConfig.urls.centerUserBaseUrl;
    }

    public void getInstitution(String instId, ResponseCallback<GetInstitutionResponse> callback) {
        // The reply comes from center, not from this service's own base URL.
        center.getInstProfile(instId, callback);
    }

    /**
     * Saves switches of the institution's extended config (hasOpenRegistration,
     * enableRegistrationReview), sent as the body. The route is a guess, beside
     * inst/getInstProfile.
     */
    public void updateInstConfig(String instId, Object config, ResponseCallback<BaseResponse> callback) {
        put("inst/instExtendConfig/" + instId, config, BaseResponse.class, callback);
    }

    public void sendSmsCode(String mobile, String lan, eSMSType type, ResponseCallback<BaseResponse> callback) {
        // The trailing arguments alternate parameter names and values. type.name() sends the
        // constant's name, for example bind for eSMSType.bind.
        call(RequestSigner.basic(), "user/SMS", null, BaseResponse.class, callback, "phone", mobile, "smsType", type.name(), "lan", lan);
    }

    public void verifyCode(String mobile, String code, boolean consume, ResponseCallback<BaseResponse> callback) {
        // consume goes out as a parameter beside phone and smsCode, signed the same way as
        // sendSmsCode.
        call(RequestSigner.basic(), "user/SMS/Verify", null, BaseResponse.class, callback, "phone", mobile, "smsCode", code, "consume", consume);
    }

    public void bindMobile(String mobile, String code, String userId, ResponseCallback<BaseResponse> callback) {
        // Sent as a put with a null body; phone, smsCode and userId travel as parameters.
        put("user/Mobile/Bind", null, BaseResponse.class, callback, "phone", mobile, "smsCode", code, "userId", userId);
    }

    /**
     * userId is appended to the path, so a null userId becomes the text null in the request.
     */
    public void getUserInfo(String userId, ResponseCallback<com.quanevan.service.social.model.UserInfoResponse> callback) {
        get("user/" + userId, com.quanevan.service.social.model.UserInfoResponse.class, callback);
    }

    public void getRegCode(String instId, ResponseCallback<RegCodeResponse> callback) {
        center.getRegCode(instId, callback);
    }

    public void refreshRegCode(String instId, ResponseCallback<RegCodeResponse> callback) {
        // A put with no body; the matching read, getRegCode, goes through center instead of this
        // base URL.
        put("inst/RegCode/Code/" + instId, null, RegCodeResponse.class, callback);
    }

    /**
     * Server time: the reply's message holds it.
     */
    public void syncTime(ResponseCallback<BaseResponse> callback) {
        get("inst/ServerTime", BaseResponse.class, callback);
    }

    public void getDepartment(ResponseCallback<DepartmentResponse> callback) {
        // Builds a fresh DepartmentService on every call and asks it for the top department.
        new DepartmentService(null).getInstTopDept(callback);
    }

    public void getManagerModuleSubData(String module, String courseTypeId, String templateId, ResponseCallback<ManagerModuleSubDataResponse> callback) {
        // Hands module, courseTypeId and templateId unchanged to a new AppPagesRequest's
        // loadRelations.
        new AppPagesRequest(null).loadRelations(module, courseTypeId, templateId, callback);
    }
}
