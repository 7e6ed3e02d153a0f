/*
 * Wraps a DelectIntentionStudents object in a field named data, so it nests under that key.
 */
package com.quanevan.service.user.model;

public class gson_DelectIntentionStudents {
    public DelectIntentionStudents data;

    public gson_DelectIntentionStudents( DelectIntentionStudents data) {
        this.data = data;
    }
}
