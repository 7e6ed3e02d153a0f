/*
 * Wraps an EditSubjectArgu in a field named data, so it nests under that key.
 */
package com.quanevan.service.user.model;

public class gson_EditSubjectInfo {
    public EditSubjectArgu data;

    public gson_EditSubjectInfo( EditSubjectArgu data) {
        this.data = data;
    }
}
