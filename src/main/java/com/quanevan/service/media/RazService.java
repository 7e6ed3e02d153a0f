/*
 * Sends requests to the raz endpoints under the social service: one logs a purchase event, the
 * other reads the current user's unused codes. Each method builds a request against getRazUrl(),
 * sets the service's handler, the callback and a signer, then calls build() and submit() in that
 * order. The request that carries a body uses the post signer, and the read uses the get signer.
 */
package com.quanevan.service.media;

import android.os.Handler;

import com.quanevan.service.common.BaseResponse;
import com.quanevan.service.common.BaseService;
import com.quanevan.service.common.GetRequest;
import com.quanevan.service.common.RequestSigner;
import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.service.media.model.RazResponse;
import com.quanevan.service.media.model.eActionType;
import com.quanevan.service.media.model.gson.gson_PurchaseRazLogArgu;

public class RazService extends BaseService {


    public RazService(Handler handler) {
        super(handler);
    }

    /**
     * Base for both requests: SocialServiceBaseUrl with "/raz" appended, read from
     * ServiceUrls.serverConfig on each call.
     */
    public String getRazUrl() {
        return ServiceUrls.serverConfig.SocialServiceBaseUrl + "/raz";
    }

    /**
     * All nine purchase fields are packed into one argument object that is sent as the request
     * body. The reply is read as a plain BaseResponse.
     */
    public void purchaseRazLog(String razUId, String productId, String productName, String purchaseTime, String activeCode,
                               eActionType eActionType, String status, String resMsg, String remarks,
                               ResponseCallback<BaseResponse> callback) {

        GetRequest<BaseResponse> request = new GetRequest<>(getRazUrl(), "Purchase/Log", BaseResponse.class);
        gson_PurchaseRazLogArgu data = new gson_PurchaseRazLogArgu(razUId, productId, productName, purchaseTime, activeCode, eActionType, status, resMsg, remarks);
        request.setBody(data);
        request.setHandler(handler);
        request.setCallback(callback);
        request.setSigner(RequestSigner.forPost());
        request.build();
        submit(request);
    }

    /**
     * Sends no parameters or body; which user's codes are returned depends only on how the request
     * is signed.
     */
    public void getUnusedCodes(ResponseCallback<RazResponse> callback) {
        GetRequest<RazResponse> request = new GetRequest<>(getRazUrl(), "Mine/UnusedCodes", RazResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);
        request.setSigner(RequestSigner.forGet());
        request.build();
        submit(request);
    }
}
