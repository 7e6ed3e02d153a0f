/*
 * Wraps an EditIntendUserInfoArgu in a field named data, so it nests under that key.
 */
package com.quanevan.service.user.model;

public class gson_EditIntendInfo {
    public EditIntendUserInfoArgu data;

    public gson_EditIntendInfo( EditIntendUserInfoArgu data) {
        this.data = data;
    }
}
