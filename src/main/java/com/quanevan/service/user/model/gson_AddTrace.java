/*
 * Wraps an AddTraceArgu in a field named data, so it nests under that key.
 */
package com.quanevan.service.user.model;

public class gson_AddTrace {
    public AddTraceArgu data;

    public gson_AddTrace( AddTraceArgu data) {
        this.data = data;
    }
}
