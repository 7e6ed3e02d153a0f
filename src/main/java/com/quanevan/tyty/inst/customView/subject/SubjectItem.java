/*
 * Immutable holder of a subject name. No equality is defined, so two items compare by reference.
 */
package com.quanevan.tyty.inst.customView.subject;

/**
 * A subject a teacher can add to the profile, shown by name.
 */
public class SubjectItem {
    private final String name;

    public SubjectItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
