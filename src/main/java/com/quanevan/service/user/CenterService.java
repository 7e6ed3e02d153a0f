/*
 * Builds and sends the app's calls to the central user and institution web services. Each public
 * method creates a GetRequest, PostRequest or RegisterUserRequest, fills in path segments, params
 * or a gson body, and sets the inherited handler, the caller's ResponseCallback and a signer. It
 * then hands the request to BaseService.sendRequest, and replies arrive only through the callback.
 * Base URLs are read from GlobalConfig.urls on every call, so a changed URL applies from the next
 * request. Every setter runs before the send, and some requests also call attachToken or are
 * marked anonymous.
 */
package com.quanevan.service.user;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;

import com.quanevan.common.app.eLan;
import com.quanevan.service.apppages.model.UseExclusiveDesignUI;
import com.quanevan.service.common.BaseResponse;
import com.quanevan.service.common.BaseService;
import com.quanevan.service.common.GetRequest;
import com.quanevan.service.common.PostRequest;
import com.quanevan.service.common.RequestSigner;
import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.common.global.GlobalConfig;
import com.quanevan.service.common.request.RegisterUserRequest;
import com.quanevan.service.common.request.SignerFactory;
import com.quanevan.service.social.model.AutonomouslyRegisterResponse;
import com.quanevan.service.social.model.CheckPayBranchInstResponse;
import com.quanevan.service.social.model.InstCodeResponse;
import com.quanevan.service.social.model.PromptPackagesResponse;
import com.quanevan.service.social.model.RegCodeResponse;
import com.quanevan.service.social.model.SalesRulesResponse;
import com.quanevan.service.social.model.eGroupRole;
import com.quanevan.service.social.model.gson_InstInfo;
import com.quanevan.service.user.model.AuthResponse;
import com.quanevan.service.user.model.CreateUserArgu;
import com.quanevan.service.user.model.GetInstitutionResponse;
import com.quanevan.service.user.model.GsonLoginUserArgu;
import com.quanevan.service.user.model.InstCreateStateResponse;
import com.quanevan.service.user.model.LanguagePackResponse;
import com.quanevan.service.user.model.LogAssessArgu;
import com.quanevan.service.user.model.LoginArgu;
import com.quanevan.service.user.model.LoginUserArgu;
import com.quanevan.service.user.model.RegistRoleResponse;
import com.quanevan.service.user.model.RegisterCheckInfoRes;
import com.quanevan.service.user.model.SClueRuleConfigs;
import com.quanevan.service.user.model.SUserApplyInfoArgu;
import com.quanevan.service.user.model.UserServerResponse;
import com.quanevan.service.user.model.eApplicantSourceType;
import com.quanevan.service.user.model.eAssessType;
import com.quanevan.service.user.model.eTimeType;
import com.quanevan.service.user.model.gson_CreateUserArgu;
import com.quanevan.service.user.model.gson_LogAssessArgu;
import com.quanevan.service.user.model.gson_LoginArgu;
import com.quanevan.service.user.model.gson_SClueRuleConfigs;
import com.quanevan.service.user.model.gson_UserApplyInfoArgu;

public class CenterService extends BaseService {

    /**
     * SMS purpose sent by sendSms as the constant's name, so with this single constant the smsType
     * param is always the text login.
     */
    public enum eSMSType {
        login
    }

    /**
     * The Handler goes to BaseService, and every method below attaches the inherited handler field
     * to its request.
     */
    public CenterService(Handler handler) {
        super(handler);
    }

    /**
     * Base for SMS login, SMS sending, the user server lookup, second login and registration; it
     * is always the center URL plus /user and ignores LoginServiceBaseUrl.
     */
    public String getCenterUserUrl() {
        return GlobalConfig.urls.centerUserBaseUrl + "/user";
    }

    public String getLoginUserUrl() {
        // TextUtils.isEmpty treats null and empty alike, so with no separate login service
        // configured the login URL falls back to the center URL.
        if (TextUtils.isEmpty(GlobalConfig.urls.LoginServiceBaseUrl)) {
            return GlobalConfig.urls.centerUserBaseUrl + "/user";
        } else {
            return GlobalConfig.urls.LoginServiceBaseUrl + "/user";
        }
    }

    public boolean isCenterUrl() {
        String url = getLoginUserUrl();
        // Plain substring test on the resolved login URL. With no LoginServiceBaseUrl, a center
        // URL containing center yields true, and a login service URL whose host or path happens to
        // contain center also yields true.
        return url.contains("center");
    }


    public String getCenterBaseUrl() {
        return GlobalConfig.urls.centerUserBaseUrl;
    }

    /**
     * Requests a prompt package for a school and language, adding the segments Prompt, Package,
     * schoolId and lan in that order under inst on the center base URL.
     */
    public void getPromptPackages(String schoolId, String lan, ResponseCallback<PromptPackagesResponse> callback) {
        PostRequest request = new PostRequest<PromptPackagesResponse>(getCenterBaseUrl(), "inst", PromptPackagesResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);
        request.addPath("Prompt");
        request.addPath("Package");
        request.addPath(schoolId);
        // String.valueOf returns a String unchanged, and a null lan becomes the text null instead
        // of throwing.
        request.addPath(String.valueOf(lan));
        request.attachToken();
        request.setSigner(RequestSigner.standard());
        sendRequest(request);
    }

    public void applyTeacher(String insttuteName, String name, String mobile, eApplicantSourceType applicantSourceType, ResponseCallback<RegistRoleResponse> callback) {
        // Teacher applications pass identity 1, which selects the teacher path. The institute name
        // goes into schoolName, and grade 0, no location and no download source are sent.
        applyWithRole(insttuteName, name, mobile, 0, null, null, null, 1, applicantSourceType, null, callback);
    }

    public void applyWithRole(String name, String mobile, int grade, String province, String city, String area, eApplicantSourceType applicantType, eAppDownloadSource appDownloadSource, ResponseCallback<RegistRoleResponse> callback) {
        // Student applications pass identity 0 and no institute, so schoolName stays null and the
        // student path is used.
        applyWithRole(null, name, mobile, grade, province, city, area, 0, applicantType, appDownloadSource, callback);
    }

    private void applyWithRole(String institute, String name, String mobile, int grade, String province, String city, String area, int identity, eApplicantSourceType applicantType, eAppDownloadSource appDownloadSource, ResponseCallback<RegistRoleResponse> callback) {

        String path = "inst/Student/Apply";
        // Only identity 1 switches to the teacher path; any other value, including 0, stays on the
        // student path.
        if (identity == 1) {
            path = "inst/Teacher/Apply";
        }
        GetRequest request = new GetRequest<RegistRoleResponse>(getCenterBaseUrl(), path, RegistRoleResponse.class);
        SUserApplyInfoArgu sUserApplyInfoArgu = new SUserApplyInfoArgu();
        sUserApplyInfoArgu.schoolName = institute;
        sUserApplyInfoArgu.userName = name;
        sUserApplyInfoArgu.mobile = mobile;
        // The grade argument is stored in the age field of the apply body.
        sUserApplyInfoArgu.age = grade;
        sUserApplyInfoArgu.province = province;
        sUserApplyInfoArgu.city = city;
        sUserApplyInfoArgu.district = area;
        sUserApplyInfoArgu.eApplicantSourceType = applicantType;
        sUserApplyInfoArgu.appDownloadSourse = appDownloadSource;

        request.setBody(new gson_UserApplyInfoArgu(sUserApplyInfoArgu));
        request.setHandler(handler);
        request.setCallback(callback);
        request.setSigner(RequestSigner.basic());

        sendRequest(request);
    }

    /**
     * Password login. The agency value of appFale builds an HTTPS URL from hostName. Any other
     * value uses the configured login URL with V3/Login, which drops to V2/Login when that URL is
     * a center URL. The body carries a wrapped Base64 of appFale and account together with
     * hostName.
     */
    public void login(boolean useLong, String appFale, String account, String hostName, ResponseCallback<AuthResponse> callback) {

        boolean mAgencyLogin = "adminzhihui".equals(appFale); //代理商登录

        String url = "";
        String urlPath = "V3/Login";

        if (mAgencyLogin) {
            url = String.format("https://%s/user/services/rest/user", hostName);
        } else {
            url = getLoginUserUrl();
            // isCenterUrl calls getLoginUserUrl again, so it judges the same URL assigned just
            // above.
            if (isCenterUrl()) {
                //如果是全国中心部署登录接口走老的
                urlPath = "V2/Login";
            }
        }

        // useLong fills both trailing constructor arguments, as it does in loginBySms.
        GetRequest request = new GetRequest<AuthResponse>(url, urlPath, AuthResponse.class, useLong, useLong);
        // Marked anonymous, as are SMS login, the user server lookup and campus creation.
        request.setAnonymous(true);
        request.setHandler(handler);
        request.setCallback(callback);
        request.setSigner(RequestSigner.secure());

        //原账号组成
        StringBuilder original = new StringBuilder();
        original.append(appFale);
        original.append(":");
        original.append(account);
        String raw = original.toString();

        // NO_WRAP keeps the encoding on one line, and getBytes uses the platform default charset.
        // Example: appFale a and account b give raw a:b, encoded as YTpi, which the builder below
        // turns into LYTpiS.
        String encode = Base64.encodeToString(raw.getBytes(), Base64.NO_WRAP);

        StringBuilder token = new StringBuilder();
        token.append("L");
        token.append(encode);
        token.append("S");
        raw = token.toString();

        // raw now holds the wrapped token, so only that token and hostName are given to LoginArgu,
        // not the plain appFale:account string.
        LoginArgu argu = new LoginArgu(raw, hostName);
        request.setBody(new gson_LoginArgu(argu));

        sendRequest(request);
    }

    /**
     * SMS code login against the center user URL regardless of LoginServiceBaseUrl; phone and code
     * travel as params.
     */
    public void loginBySms(boolean useLong, String phone, String smsCode, ResponseCallback<AuthResponse> callback) {

        GetRequest request = new GetRequest<AuthResponse>(getCenterUserUrl(), "SMSLogin", AuthResponse.class, useLong, useLong);
        request.setAnonymous(true);
        request.setHandler(handler);
        request.setCallback(callback);
        request.setSigner(RequestSigner.secure());
        request.addParam("phone", phone);
        request.addParam("smsCode", smsCode);

        sendRequest(request);
    }

    public void sendSms(String phone, String lan, eSMSType type, String industryType, ResponseCallback<BaseResponse> callback) {

        GetRequest request = new GetRequest<BaseResponse>(getCenterUserUrl(), "SMS", BaseResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);
        request.setSigner(RequestSigner.basic());
        request.addParam("phone", phone);
        // type.name() sends the enum constant's name, and industryType is passed through as given.
        request.addParam("smsType", type.name());
        request.addParam("industryType", industryType);

        sendRequest(request);
    }

    /**
     * Looks up the user server for a school anonymously, with schoolId as a path segment after
     * userServer.
     */
    public void getUserServer(String schoolId, ResponseCallback<UserServerResponse> callback) {

        PostRequest request = new PostRequest<UserServerResponse>(getCenterUserUrl(), "userServer", UserServerResponse.class);
        request.setAnonymous(true);
        request.setHandler(handler);
        request.setCallback(callback);
        request.setSigner(RequestSigner.standard());
        request.addPath(schoolId);

        sendRequest(request);
    }

    public void logVoiceAssess(String schoolId, int voiceCount, eAssessType assessType, ResponseCallback<BaseResponse> callback) {
        GetRequest request = new GetRequest<BaseResponse>(getCenterBaseUrl(), "inst/Log/Voice/Assess", BaseResponse.class);
        request.setHandler(handler);
        LogAssessArgu argu = new LogAssessArgu();
        // The school id is stored in the lessonId field of the assess log body, alongside the
        // voice count and assess type.
        argu.lessonId = schoolId;
        argu.count = voiceCount;
        argu.assessType = assessType;
        request.setBody(new gson_LogAssessArgu(argu));
        request.setCallback(callback);
        request.setSigner(RequestSigner.basic());
        request.attachToken();

        sendRequest(request);
    }

    //国际化
    public void getLanguagePack(eLan lan, int packId, ResponseCallback<LanguagePackResponse> callback) {
        PostRequest request = new PostRequest<LanguagePackResponse>(getCenterBaseUrl(), "inst/Skin/Package", LanguagePackResponse.class);
        request.addPath(String.valueOf(packId));
        request.setHandler(handler);
        request.setCallback(callback);
        request.setSigner(RequestSigner.standard());
        // The eLan value itself is handed to addParam, whereas sendSms converts its enum with
        // name() first.
        request.addParam("Lan", lan);

        request.attachToken();
        sendRequest(request);
    }

    /**
     * Fetches an institution's registration code, with instId as a path segment and the token
     * attached.
     */
    public void getRegCode(String instId, ResponseCallback<RegCodeResponse> callback) {
        PostRequest request = new PostRequest<RegCodeResponse>(getCenterBaseUrl(), "inst/RegCode/Code", RegCodeResponse.class);
        request.addPath(instId);
        request.setHandler(handler);
        request.setCallback(callback);
        request.setSigner(RequestSigner.standard());

        request.attachToken();
        sendRequest(request);
    }

    // 检查是否是收费分中心
    public void checkPayBranchInst(String instId, ResponseCallback<CheckPayBranchInstResponse> callback) {
        // Same shape as getRegCode: instId as a path segment, standard signer and token attached.
        PostRequest request = new PostRequest<CheckPayBranchInstResponse>(getCenterBaseUrl(), "inst/checkPayBranchInst", CheckPayBranchInstResponse.class);
        request.addPath(instId);
        request.setHandler(handler);
        request.setCallback(callback);
        request.setSigner(RequestSigner.standard());

        request.attachToken();
        sendRequest(request);
    }

    public void getSalesRules(ResponseCallback<SalesRulesResponse> callback) {
        // No path segment, param or body is added, so the request carries only the attached token.
        PostRequest request = new PostRequest<SalesRulesResponse>(getCenterBaseUrl(), "inst/getSalesRules", SalesRulesResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);
        request.setSigner(RequestSigner.standard());

        request.attachToken();
        sendRequest(request);
    }

    //配置全国分销规则
    public void updateSalesRule(SClueRuleConfigs salesRules, ResponseCallback<SalesRulesResponse> callback) {
        // Sends the whole SClueRuleConfigs as a gson body. It is the only token-bearing call here
        // signed with the secure signer rather than standard or basic.
        GetRequest request = new GetRequest<SalesRulesResponse>(getCenterBaseUrl(), "inst/updateSalesRule", SalesRulesResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);
        request.setBody(new gson_SClueRuleConfigs(salesRules));
        request.setSigner(RequestSigner.secure());
        request.attachToken();
        sendRequest(request);
    }

    //提交注册信息中的检测
    public void checkRegister(String instId, ResponseCallback<RegisterCheckInfoRes> callback) {
        PostRequest request = new PostRequest<RegisterCheckInfoRes>(getCenterBaseUrl(), "inst/checkRegister", RegisterCheckInfoRes.class);
        request.setHandler(handler);
        // Unlike the sibling inst calls, instId goes as a param here rather than as a path
        // segment.
        request.addParam("instId", instId);
        request.setCallback(callback);
        request.setSigner(RequestSigner.standard());
        request.attachToken();
        sendRequest(request);
    }

    //全国中心二次登录
    public void secondLogin(String detailToken, ResponseCallback<AuthResponse> callback) {
        GetRequest request = new GetRequest<AuthResponse>(getCenterUserUrl(), "SecondLogin", AuthResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);
        // detailToken is wrapped in LoginUserArgu and sent in the body, and attachToken is called
        // as well.
        request.setBody(new GsonLoginUserArgu(new LoginUserArgu(detailToken)));
        request.setSigner(RequestSigner.basic());
        request.attachToken();
        sendRequest(request);
    }

    //检查分中心创建状态
    public String getInstCreateState(String regCode, ResponseCallback<InstCreateStateResponse> callback) {
        GetRequest request = new GetRequest<InstCreateStateResponse>(getCenterBaseUrl(), "inst/getInstCreateState", InstCreateStateResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);
        request.addPath(regCode);
        request.setSigner(RequestSigner.standard());
        request.attachToken();
        // Returns the tag from sendRequestForTag instead of void, so the caller can keep it; the
        // reply still reaches the callback.
        return sendRequestForTag(request);
    }

    /**
     * Creates the school of a registration code with its name and logo; the reply logs in its
     * administrator. Anonymous: nobody is logged in yet.
     */
    public void createCampus(String regCode, String title, String logoUrl, ResponseCallback<AuthResponse> callback) {
        PostRequest request = new PostRequest<AuthResponse>(getCenterBaseUrl(), "inst/createCampus", AuthResponse.class);
        gson_InstInfo body = new gson_InstInfo(null, title, logoUrl);
        // The constructor gets null as its first argument, and the registration code is then set
        // on the nested InstInfo, so regCode travels inside the body rather than in the path.
        body.InstInfo.code = regCode;
        request.setBody(body);
        request.setAnonymous(true);
        request.setHandler(handler);
        request.setCallback(callback);
        request.setSigner(RequestSigner.standard());
        sendRequest(request);
    }

    //获取模板机构code
    public void getBranchInstCode(String instId, ResponseCallback<InstCodeResponse> callback) {
        // Built on GlobalConfig.urls.BaseUrl rather than the center base URL, with the center
        // prefix written into the path itself.
        GetRequest request = new GetRequest<InstCodeResponse>(GlobalConfig.urls.BaseUrl, "center/ta/Institution/getBranchInstCode.do", InstCodeResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);
        request.addParam("instId", instId);
        request.setSigner(RequestSigner.standard());
        sendRequest(request);
    }

    public void registerUser(String mobile, String password, String displayName, String smsCode, int grade, eGroupRole role, eTimeType timeType, String invitationCode, ResponseCallback<AutonomouslyRegisterResponse> callback) {
        RegisterUserRequest<AutonomouslyRegisterResponse> registerUserRequest =
                new RegisterUserRequest<AutonomouslyRegisterResponse>(getCenterUserUrl(), "registerUser", AutonomouslyRegisterResponse.class);
        gson_CreateUserArgu argu;
        // Any non-null invitationCode, even an empty one, selects the invitation constructor and
        // leaves smsCode out. Only a null code sends smsCode instead.
        if (invitationCode != null) {
            argu = new gson_CreateUserArgu(new CreateUserArgu(displayName, mobile, password, grade, role, timeType, invitationCode));
        } else {
            argu = new gson_CreateUserArgu(new CreateUserArgu(displayName, mobile, password, smsCode, grade, role, timeType));
        }
        registerUserRequest.setHandler(handler);
        registerUserRequest.setCallback(callback);
        // Signed through SignerFactory.basic rather than RequestSigner, and neither setAnonymous
        // nor attachToken is called.
        registerUserRequest.setSigner(SignerFactory.basic());
        registerUserRequest.setBody(argu);
        sendRequest(registerUserRequest);
    }

    public void getInstProfile(String instId, ResponseCallback<GetInstitutionResponse> callback) {
        PostRequest getInstProfileRequest = new PostRequest<GetInstitutionResponse>(getCenterBaseUrl(), "inst/getInstProfile", GetInstitutionResponse.class);
        getInstProfileRequest.setHandler(handler);
        getInstProfileRequest.setCallback(callback);
        // Institution profile by id as a path segment, with the token attached.
        getInstProfileRequest.addPath(instId);
        getInstProfileRequest.setSigner(RequestSigner.standard());
        getInstProfileRequest.attachToken();
        sendRequest(getInstProfileRequest);
    }

    public void getUseExclusiveDesignUI(ResponseCallback<UseExclusiveDesignUI> callback) {
        GetRequest getInstProfileRequest = new GetRequest<UseExclusiveDesignUI>(getCenterBaseUrl(), "management/getInstHasUseExclusiveDesignUI", UseExclusiveDesignUI.class);
        getInstProfileRequest.setHandler(handler);
        getInstProfileRequest.setCallback(callback);
        // The only call passing explicit arguments to RequestSigner.standard, namely the default
        // timeout and the value 2; no token is attached.
        getInstProfileRequest.setSigner(RequestSigner.standard(RequestSigner.DEFAULT_TIMEOUT, 2));
        sendRequest(getInstProfileRequest);
    }
}
