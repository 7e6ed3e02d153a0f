/*
 * Wraps a caller-built ResetPointArgu that holds only a user id; the constructor stores the
 * reference.
 */
package com.quanevan.service.social.model;

public class gson_ResetPointArgu {
    public ResetPointArgu ResetPointArgu;

    public gson_ResetPointArgu(ResetPointArgu argu) {
        ResetPointArgu = argu;
    }

    public static class ResetPointArgu {
        public String userId;
    }

}
