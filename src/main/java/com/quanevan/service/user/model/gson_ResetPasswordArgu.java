/*
 * Nests an SResetPasswordArgu under the key ResetPasswordArgu, which has package-level access.
 */
package com.quanevan.service.user.model;

public class gson_ResetPasswordArgu {
    SResetPasswordArgu ResetPasswordArgu;

    public gson_ResetPasswordArgu(SResetPasswordArgu argu) {
        ResetPasswordArgu = argu;
    }
}
