/*
 * Nests an SUserApplyInfoArgu under the key UserApplyInfoArgu, which has package-level access.
 */
package com.quanevan.service.user.model;

public class gson_UserApplyInfoArgu {
    SUserApplyInfoArgu UserApplyInfoArgu;

    public gson_UserApplyInfoArgu(SUserApplyInfoArgu argu) {
        UserApplyInfoArgu = argu;
    }
}
