/*
 * Wraps a FormalizeUserArgu in a field named data, so it nests under that key.
 */
package com.quanevan.service.user.model;

public class gson_FormalizeInfo {
    public FormalizeUserArgu data;

    public gson_FormalizeInfo( FormalizeUserArgu data) {
        this.data = data;
    }
}
