/*
 * Holds a RegisterOption under that key, created by default so it is never null unless replaced.
 */
package com.quanevan.service.user.model;

public class gson_RegisterOption {
    public RegisterOption RegisterOption = new RegisterOption();

    public gson_RegisterOption() {

    }

    /**
     * Replaces the default option with the one passed in, even if it is null.
     */
    public gson_RegisterOption(RegisterOption option) {
        this.RegisterOption = option;

    }
}
