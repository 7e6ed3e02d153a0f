/*
 * Holds only the token; GsonLoginUserArgu wraps it under a key of the same name.
 */
package com.quanevan.service.user.model;

/**
 * Second login with the detail token of the first.
 */
public class LoginUserArgu {
    public String detailToken;

    public LoginUserArgu(String detailToken) {
        this.detailToken = detailToken;
    }
}
