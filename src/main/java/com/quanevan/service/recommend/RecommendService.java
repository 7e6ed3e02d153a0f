/*
 * Sends help requests to the recommend service. requestHelp builds a POST to the help path under
 * the base URL from ServiceUrls and adds the help and course types as parameters. It then signs
 * the request with the default signer and hands it to the inherited execute, with HelpResponse as
 * the response type and the caller's callback attached.
 */
package com.quanevan.service.recommend;

import android.os.Handler;

import com.quanevan.service.common.BaseService;
import com.quanevan.service.common.PostRequest;
import com.quanevan.service.common.RequestSigner;
import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.service.recommend.model.HelpResponse;

public class RecommendService extends BaseService {
    /**
     * Read on every call, so a change to ServiceUrls.urls applies to the next request.
     */
    private String getBaseUrl(){
        return ServiceUrls.urls.RecommendServiceBaseUrl;
    }

    public RecommendService(Handler caller) {
        super(caller);
    }

    /**
     * 请求帮助请求接口
     * @param helpType      问题类型
     * @param courseType    课程类型
     * @param callback      帮助的地址
     */
    public void requestHelp(String helpType,String courseType,ResponseCallback<HelpResponse> callback){
        PostRequest<HelpResponse> postRequest = new PostRequest<>(getBaseUrl(), "help", HelpResponse.class);
        postRequest.setTag(tag);
        postRequest.setCallback(callback);
        postRequest.addParam("helpType", helpType);
        postRequest.addParam("courseType", courseType);
        postRequest.prepare();
        postRequest.setSigner(RequestSigner.defaultSign());
        execute(postRequest);

    }
}
