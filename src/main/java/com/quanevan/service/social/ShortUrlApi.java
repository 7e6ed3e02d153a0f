/*
 * Requests a short form of a long URL from the signature service. getShortUrl wraps the long URL
 * in a SignatureArgu inside a gsonShortUrlArgu. It sends this as a GetRequest to
 * shortUrl/getShortUrl under SignatureServiceBaseUrl, and the callback receives a
 * ShortUrlResponse.
 */
package com.quanevan.service.social;

import android.os.Handler;

import com.quanevan.service.common.BaseService;
import com.quanevan.service.common.GetRequest;
import com.quanevan.service.common.RequestSigner;
import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.service.social.model.ShortUrlResponse;
import com.quanevan.service.social.model.gsonShortUrlArgu;

public class ShortUrlApi extends BaseService {
    public ShortUrlApi(Handler msgHandler) {
        super(msgHandler);
    }

    /**
     * Returns the signature service base as is, with no path suffix appended, unlike the
     * socialInner and sampleReels bases.
     */
    public String getSignatureServiceUrl() {
        return ServiceUrls.instance.SignatureServiceBaseUrl;
    }

    public void getShortUrl(String longUrl, ResponseCallback<ShortUrlResponse> responseCallback) {
        GetRequest<ShortUrlResponse> request = new GetRequest<ShortUrlResponse>(getSignatureServiceUrl(), "shortUrl/getShortUrl", ShortUrlResponse.class);
        request.setHandler(handler);
        request.setCallback(responseCallback);
        request.setArgu(new gsonShortUrlArgu(new gsonShortUrlArgu.SignatureArgu(longUrl)));
        request.prepare();
        request.setSigner(RequestSigner.forBody());
        sendRequest(request);
    }
}
