/*
 * Builds a BaseGetDataArgu from the given trace id list and keeps it under that key.
 */
package com.quanevan.service.user.model;

import java.util.List;

public class gson_BaseGetDataArgu {

    public BaseGetDataArgu BaseGetDataArgu;

    public gson_BaseGetDataArgu(List<String> traceId) {
        this.BaseGetDataArgu = new BaseGetDataArgu(traceId);
    }
}
