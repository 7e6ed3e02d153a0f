/*
 * Queries the isPageinDependentStudy endpoint of the social service and reports the result to the
 * callback as a PageinDependentStudyResponse. checkPageinDependentStudy first chooses the base
 * address from instCode, then builds a query-signed PostRequest. It calls prepare, marks the
 * request silent and sends it through the Handler held by BaseService.
 */
package com.quanevan.service.social;

import android.os.Handler;
import android.text.TextUtils;

import com.quanevan.service.common.BaseService;
import com.quanevan.service.common.PostRequest;
import com.quanevan.service.common.RequestSigner;
import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.service.social.model.PageinDependentStudyResponse;

/**
 * 自学习接口
 */
public class PageinDependentStudyApi extends BaseService {
    public PageinDependentStudyApi(Handler msgHandler) {
        super(msgHandler);
    }

    public String getSocialInnerUrl() {
        return ServiceUrls.instance.SocialServiceBaseUrl + "/socialInner";
    }


    /**
     * A non-empty instCode is used directly as the host of an https address ending in
     * social/services/rest/socialInner. A null or empty instCode falls back to
     * getSocialInnerUrl(), which builds on SocialServiceBaseUrl.
     */
    public void checkPageinDependentStudy(String instCode, ResponseCallback<PageinDependentStudyResponse> callback) {
        // 传入的值作为主机名拼出地址，为空时使用默认地址
        String baseUrl;
        if (!TextUtils.isEmpty(instCode)) {
            baseUrl = "https://" + instCode + "/";
            baseUrl = baseUrl + "social/services/rest/socialInner";
        } else {
            baseUrl = getSocialInnerUrl();
        }

        PostRequest<PageinDependentStudyResponse> request = new PostRequest<PageinDependentStudyResponse>(baseUrl, "isPageinDependentStudy", PageinDependentStudyResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);
        request.setSigner(RequestSigner.forQuery());
        request.prepare();
        request.setSilent(true);
        sendRequest(request);
    }
}
