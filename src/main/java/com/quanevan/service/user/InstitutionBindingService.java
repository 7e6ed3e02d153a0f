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
        String type;
         // A null or empty id sends "Unbind". Any other value, even whitespace, sends "Bind".
         if (instId != null && !instId.equals("")) {
            type = "Bind";
        } else {
            type = "Unbind";
        }

        PostRequest<InstitutionResponse> activity = new PostRequest<>(getInstitutionUrl(), type, InstitutionResponse.class);
        activity.setHandler(handler);
        activity.setCallback(callback);
        activity.setSigner(RequestSigner.forInstitution());
        // The id is added even when it is null or empty, so Unbind requests carry it too.
        activity.addParam("instId", instId);
        activity.prepare();
        submit(activity);
    }
}
