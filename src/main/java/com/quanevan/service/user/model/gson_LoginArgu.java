/*
 * Nests a LoginArgu under the key LoginUserArgu, which differs from the type name.
 */
package com.quanevan.service.user.model;

public class gson_LoginArgu {

    LoginArgu LoginUserArgu;

    public gson_LoginArgu(LoginArgu argu) {
        this.LoginUserArgu = argu;
    }
}
