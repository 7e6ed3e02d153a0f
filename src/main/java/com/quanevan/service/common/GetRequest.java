/*
 * Request type kept for callers written in the get style. It adds only constructors on top of
 * ServiceRequest, one of which turns the two timeout flags into a single long-timeout switch.
 */
package com.quanevan.service.common;

/**
 * A request built in the "get" style. The verb still comes from the signer: with a body and a
 * POST/PUT signer it carries JSON.
 */
public class GetRequest<T> extends ServiceRequest<T> {

    public GetRequest(String baseUrl, String path, Class<T> responseClass) {
        super(baseUrl, path, responseClass);
    }

    public GetRequest(String baseUrl, Class<T> responseClass) {
        // Builds a request with no route of its own, so the base URL alone addresses the call.
        super(baseUrl, responseClass);
    }

    /**
     * The two flags ask for a doubled connect/read timeout (login over slow links).
     */
    public GetRequest(String baseUrl, String path, Class<T> responseClass, boolean longConnect, boolean longRead) {
        super(baseUrl, path, responseClass);
        // Either flag is enough: (true, false), (false, true) and (true, true) all set the long
        // timeout, and only (false, false) leaves it off.
        setLongTimeout(longConnect || longRead);
    }
}
