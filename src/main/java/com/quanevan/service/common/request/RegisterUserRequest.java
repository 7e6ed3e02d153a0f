/*
 * A ServiceRequest that calls setAnonymous(true) right after the base constructor, so every
 * instance is anonymous from creation.
 */
package com.quanevan.service.common.request;

import com.quanevan.service.common.ServiceRequest;

/**
 * Registration of a new account: sent without a user token.
 */
public class RegisterUserRequest<T> extends ServiceRequest<T> {

    public RegisterUserRequest(String baseUrl, String path, Class<T> responseClass) {
        super(baseUrl, path, responseClass);
        setAnonymous(true);
    }
}
