/*
 * Nests an ApprovalUserArgu under a field with the same name as its type.
 */
package com.quanevan.service.user.model;

public class gson_ApprovalUserArgu {
    public ApprovalUserArgu ApprovalUserArgu;

    public gson_ApprovalUserArgu(ApprovalUserArgu ApprovalUserArgu) {
        this.ApprovalUserArgu = ApprovalUserArgu;
    }
}
