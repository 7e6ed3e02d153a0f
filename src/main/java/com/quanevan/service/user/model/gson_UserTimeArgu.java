/*
 * Nests an SUserTimeArgu under the key UserTimeArgu.
 */
package com.quanevan.service.user.model;

public class gson_UserTimeArgu {
    public SUserTimeArgu UserTimeArgu;

    public gson_UserTimeArgu(SUserTimeArgu UserTimeArgu) {
        this.UserTimeArgu = UserTimeArgu;
    }
}
