/*
 * Client for the institution endpoint that turns one call into a signed POST, either binding the
 * user to an institution or unbinding them. It builds the URL from the shared ServiceUrls base,
 * wires the caller's handler and callback into the request, then passes it to the base class to
 * submit.
 */
package com.quanevan.service.user;

import android.os.Handler;

import com.quanevan.service.common.BaseService;
import com.quanevan.service.common.PostRequest;
import com.quanevan.service.common.RequestSigner;
import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.service.user.model.InstitutionResponse;

public class InstitutionBindingService extends BaseService {
    public InstitutionBindingService(Handler callerHandler) {
        super(callerHandler);
    }

    public String getInstitutionUrl() {
        return ServiceUrls.instance.UserServiceBaseUrl + "/institution";
    }

    // An empty or missing institution id unbinds the current one
    public void bindInstitution(String instId, ResponseCallback<InstitutionResponse> callback) {
        // A null or empty id both select "Unbind"; the id is still sent as the instId param in
        // either case.
        String type;
         if (instId != null && !instId.equals("")) {
            type = "Bind";
        } else {
            type = "Unbind";
        }

        PostRequest<InstitutionResponse> request = new PostRequest<>(getInstitutionUrl(), type, InstitutionResponse.class);
        request.setHandler(handler);
        request.setCallback(callback);
        request.setSigner(RequestSigner.forInstitution());
        request.addParam("instId", instId);
        // The handler, callback, signer and param are all set before prepare, and prepare runs
        // before submit; keep that order when adding settings.
        request.prepare();
        submit(request);
    }
}
