/*
 * Flat holder of an institution id and a token, both set by the constructor.
 */
package com.quanevan.service.social.model;

public class gson_BillRequestArgu {
    public String instId;
    public String token;

    public gson_BillRequestArgu(String instId,String token) {
        this.instId = instId;
        this.token = token;
    }
}
