/*
 * Reads a single dubbing by id and creates one from a timeline argument against the social
 * service's dubbing endpoint. Both methods attach the inherited session and the callback, choose a
 * signer, call build() and execute(), and deliver a DubbingResponse through the callback.
 */
package com.quanevan.service.social;

import android.os.Handler;

import com.quanevan.service.common.BaseService;
import com.quanevan.service.common.GetRequest;
import com.quanevan.service.common.PostRequest;
import com.quanevan.service.common.RequestSigner;
import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.service.social.model.DubbingResponse;
import com.quanevan.service.social.model.STimelineArgu;
import com.quanevan.service.social.model.gson_TimelineArgu;

public class DubbingService extends BaseService {

    public DubbingService(Handler handler) {
        super(handler);
    }

    /**
     * Static, unlike the URL getters of the other services, so it can be read without an instance.
     */
    public static String getDubbingUrl() {
        return ServiceUrls.baseUrls.SocialServiceBaseUrl + "/dubbing";
    }

    public void getDubbing(String dubbingId, ResponseCallback<DubbingResponse> callback) {
        // Built without a suffix; the dubbing id becomes the only path segment.
        PostRequest<DubbingResponse> request = new PostRequest<>(getDubbingUrl(), DubbingResponse.class);
        request.setSession(this.session);
        request.setCallback(callback);
        request.addPathSegment(dubbingId);
        request.build();
        request.setSigner(RequestSigner.read());
        this.execute(request);
    }

    public void createDubbing(STimelineArgu dubbing, ResponseCallback<DubbingResponse> callback) {
        GetRequest<DubbingResponse> request = new GetRequest<>(getDubbingUrl(), "", DubbingResponse.class);
        // The timeline argument is wrapped in gson_TimelineArgu as the body; creation is signed as
        // an update.
        request.setBody(new gson_TimelineArgu(dubbing));
        request.setSession(this.session);
        request.setCallback(callback);
        request.setSigner(RequestSigner.update());
        request.build();
        this.execute(request);
    }
}
