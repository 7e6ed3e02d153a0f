/*
 * Gives the facades one way to turn a method call into a request. call builds the request from
 * baseUrl plus a route, adds the non-null query pairs, attaches the body, signer and callback,
 * requires the token and sends it through BaseService. get, post, put and delete differ only in
 * the signer they pass and in whether a body is allowed.
 */
package com.quanevan.service.common;

import com.quanevan.service.common.global.ServiceUrls;

import java.util.Collections;
import java.util.Map;

/**
 * Shared helpers of the facades behind CourseService: one call = one request to a route under a
 * base URL (the social service unless given), sent with the user token. Callbacks run on the main
 * looper.
 */
public class FacadeService extends BaseService {

    public FacadeService() {
        // The null handler means a request sent from a facade keeps whatever Handler it was given,
        // which is none in the code here.
        super(null);
    }

    /**
     * Read each time a request is built, so a subclass override, as in MediaApi, moves all of that
     * facade's routes to another service.
     */
    protected String baseUrl() {
        return ServiceUrls.instance.SocialServiceBaseUrl;
    }

    /**
     * Body in the server's wrapper form {"key": value}.
     */
    protected static Map<String, Object> wrap(String key, Object value) {
        // The map is immutable and has one entry; a null value is kept and still yields the key.
        return Collections.singletonMap(key, value);
    }

    /**
     * Sends one request. params are name/value pairs; pairs with a null value are left out.
     */
    protected <T> void call(RequestSigner signer, String path, Object body, Class<T> responseClass,
                            ResponseCallback<T> callback, Object... params) {
        ServiceRequest<T> request = new ServiceRequest<>(baseUrl(), path, responseClass);
        // Reads pairs until fewer than two items remain, so a trailing name with no value is
        // ignored. For ("a", 1, "b", null, "c") only a=1 is added: b is skipped because its value
        // is null, and c has no partner.
        for (int i = 0; i + 1 < params.length; i += 2) {
            if (params[i + 1] != null) {
                // Names go through String.valueOf, so a non-String name is turned into text
                // instead of failing.
                request.addParam(String.valueOf(params[i]), params[i + 1]);
            }
        }
        request.setBody(body);
        request.setSigner(signer);
        request.setCallback(callback);
        // Every facade call needs the user token; requests built outside call must ask for it
        // themselves.
        request.requireToken();
        sendRequest(request);
    }

    protected <T> void get(String path, Class<T> responseClass, ResponseCallback<T> callback, Object... params) {
        // GET never carries a body, so null is passed whatever the caller has.
        call(RequestSigner.get(), path, null, responseClass, callback, params);
    }

    protected <T> void post(String path, Object body, Class<T> responseClass, ResponseCallback<T> callback, Object... params) {
        call(RequestSigner.post(), path, body, responseClass, callback, params);
    }

    protected <T> void put(String path, Object body, Class<T> responseClass, ResponseCallback<T> callback, Object... params) {
        call(RequestSigner.put(), path, body, responseClass, callback, params);
    }

    protected <T> void delete(String path, Class<T> responseClass, ResponseCallback<T> callback, Object... params) {
        // Like get, DELETE passes a null body; only the route and query pairs identify what to
        // remove.
        call(RequestSigner.delete(), path, null, responseClass, callback, params);
    }
}
