/*
 * A ServiceRequest subclass whose constructors only forward to the parent, the last one also
 * turning on the reply cache. The HTTP verb still comes from whatever signer the request is given.
 */
package com.quanevan.service.common;

/**
 * A request built in the "post" style. The verb comes from the signer.
 */
public class PostRequest<T> extends ServiceRequest<T> {

    public PostRequest(String baseUrl, String path, Class<T> responseClass) {
        super(baseUrl, path, responseClass);
    }

    public PostRequest(String baseUrl, Class<T> responseClass) {
        super(baseUrl, responseClass);
    }

    /**
     * With cache set, the last good reply for the same URL is used when the server cannot be
     * reached.
     */
    public PostRequest(String baseUrl, String path, Class<T> responseClass, boolean cache) {
        super(baseUrl, path, responseClass);
        setCacheable(cache);
    }
}
