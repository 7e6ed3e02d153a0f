/*
 * Nests a NicknameArgu under a field with the same name as its type.
 */
package com.quanevan.service.user.model;

public class gson_NicknameArgu {
    public NicknameArgu NicknameArgu;

    public gson_NicknameArgu( NicknameArgu nicknameArgu) {
        this.NicknameArgu = nicknameArgu;
    }
}
