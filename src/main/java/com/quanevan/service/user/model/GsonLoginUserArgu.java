/*
 * Gson takes the JSON key from the field name, so renaming the field changes the key that is sent.
 */
package com.quanevan.service.user.model;

/**
 * Wraps LoginUserArgu under the key LoginUserArgu.
 */
public class GsonLoginUserArgu {
    public LoginUserArgu LoginUserArgu;

    public GsonLoginUserArgu(LoginUserArgu loginUserArgu) {
        this.LoginUserArgu = loginUserArgu;
    }
}
