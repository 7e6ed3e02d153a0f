/*
 * Gives service clients a default Handler, a tag and the send path every request goes through.
 * sendRequest is the single place a request is completed and sent; the other send methods lead
 * back to it. The facades pass a null handler, so for them a request keeps whatever Handler it
 * already had.
 */
package com.quanevan.service.common;

import android.os.Handler;

import com.quanevan.service.common.global.ServiceUrls;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the service clients. A request that was not given a Handler of its own
 * gets the service's when it is sent.
 */
public class BaseService {
    protected Handler handler;
    protected String tag;
    protected ServiceUrls session = ServiceUrls.session;
    protected Map<String, String> headers = new HashMap<>();

    public BaseService(Handler handler) {
        this.handler = handler;
        // The tag is the runtime class name, for example CourseApi for the course facade.
        this.tag = getClass().getSimpleName();
    }

    /**
     * Base URL of the service; subclasses that talk to one service override it.
     */
    public String getServiceUrl() {
        // FacadeService routes through its own baseUrl method, so overriding this one does not
        // change where the facades send.
        return ServiceUrls.instance.SocialServiceBaseUrl;
    }

    public String getAppPagesBaseUrl() {
        return ServiceUrls.instance.AppPagesBaseUrl;
    }

    public void sendRequest(ServiceRequest<?> request) {
        // A Handler already set on the request wins. With a null service handler, a request
        // without one stays without one.
        if (request.getHandler() == null) {
            request.setHandler(handler);
        }
        request.send();
    }

    /**
     * All three aliases take the same path as sendRequest; none of them queues or blocks
     * differently.
     */
    public void submit(ServiceRequest<?> request) { sendRequest(request); }
    public void execute(ServiceRequest<?> request) { sendRequest(request); }
    public void enqueue(ServiceRequest<?> request) { sendRequest(request); }

    /**
     * Sends the request and returns its tag.
     */
    public String sendRequestForTag(ServiceRequest<?> request) {
        // The tag is read after send, so it reflects whatever the request holds once it has gone
        // out.
        sendRequest(request);
        return request.getTag();
    }
}
