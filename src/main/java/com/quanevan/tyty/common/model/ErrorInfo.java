/*
 * Mutable carrier for the cause of a failed request; either field may be null, and the
 * one-argument constructors set exactly one of them.
 */
package com.quanevan.tyty.common.model;

import com.quanevan.service.common.BaseResponse;

/**
 * Why a request failed: the server's reply, the exception, or both.
 */
public class ErrorInfo {
    public BaseResponse response;
    public Exception exception;

    public ErrorInfo(BaseResponse response) {
        this(response, null);
    }

    public ErrorInfo(Exception exception) {
        this(null, exception);
    }

    public ErrorInfo(BaseResponse response, Exception exception) {
        this.response = response;
        this.exception = exception;
    }

    public BaseResponse getResponse() {
        return response;
    }

    public Exception getException() {
        return exception;
    }
}
