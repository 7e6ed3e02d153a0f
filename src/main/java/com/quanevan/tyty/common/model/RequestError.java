/*
 * ErrorInfo subclass that has only the two-argument constructor, so the response and the exception
 * are both passed explicitly and either may be null.
 */
package com.quanevan.tyty.common.model;

import com.quanevan.service.common.BaseResponse;

/**
 * Other name of ErrorInfo.
 */
public class RequestError extends ErrorInfo {
    public RequestError(BaseResponse response, Exception exception) {
        super(response, exception);
    }
}
