/*
 * name and lineFeed are fixed at construction, while the value can be replaced through setValue.
 * Each row keeps its label and layout flag and only its shown value changes.
 */
package com.quanevan.service.social.model;

import java.io.Serializable;

/**
 * One name/value row of the user's profile. lineFeed puts a long value on its own line.
 */
public class UserCenterInfo implements Serializable {

    private String name;
    private String value;
    private boolean lineFeed;

    /**
     * Delegates with lineFeed false, so rows built this way show their value on the same line as
     * the name.
     */
    public UserCenterInfo(String name, String value) {
        this(name, value, false);
    }

    public UserCenterInfo(String name, String value, boolean lineFeed) {
        this.name = name;
        this.value = value;
        this.lineFeed = lineFeed;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    /**
     * The only mutator; name and lineFeed keep their constructor values.
     */
    public void setValue(String value) {
        this.value = value;
    }

    public boolean isLineFeed() {
        return lineFeed;
    }
}
