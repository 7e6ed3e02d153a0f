/*
 * Client that asks the transaction endpoint for a user's time. It sends a signed GET request and
 * returns a plain BaseResponse through the caller's handler and callback.
 */
package com.quanevan.service.user;

import android.os.Handler;

import com.quanevan.service.common.BaseResponse;
import com.quanevan.service.common.BaseService;
import com.quanevan.service.common.GetRequest;
import com.quanevan.service.common.RequestSigner;
import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.service.user.model.SUserTimeArgu;
import com.quanevan.service.user.model.gson_UserTimeArgu;

public class UserTimeService extends BaseService {

	/**
	 * Appended after a slash to UserServiceBaseUrl.
	 */
	private String transactionPath = "transaction";

	public UserTimeService(Handler callerHandler) {
		super(callerHandler);
	}

	private String getTransactionUrl() {
		return ServiceUrls.instance.UserServiceBaseUrl + "/" + transactionPath;
	}

	public void queryUserTime(SUserTimeArgu argu, ResponseCallback<BaseResponse> callback) {
		GetRequest<BaseResponse> request = new GetRequest<>(getTransactionUrl(), "UserTime", BaseResponse.class);
		request.setHandler(handler);
		request.setCallback(callback);
		// The SUserTimeArgu is wrapped in gson_UserTimeArgu before it becomes the body, so the
		// body has that wrapper's shape.
		request.setBody(new gson_UserTimeArgu(argu));
		request.setSigner(RequestSigner.forTransaction());
		request.prepare();
		submit(request);
	}
}
