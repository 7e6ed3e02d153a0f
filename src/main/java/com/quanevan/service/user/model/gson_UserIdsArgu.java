/*
 * Nests a UserIdsArgu under a field with the same name as its type.
 */
package com.quanevan.service.user.model;

public class gson_UserIdsArgu {
    public UserIdsArgu UserIdsArgu;

    public gson_UserIdsArgu(UserIdsArgu UserIdsArgu) {
        this.UserIdsArgu = UserIdsArgu;
    }
}
