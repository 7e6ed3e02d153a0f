/*
 * Wraps an EditEnrollSrcArgu in a field named data, so it nests under that key.
 */
package com.quanevan.service.user.model;

public class gson_EditEnrollSrc {
    public EditEnrollSrcArgu data;

    public gson_EditEnrollSrc( EditEnrollSrcArgu data) {
        this.data = data;
    }
}
