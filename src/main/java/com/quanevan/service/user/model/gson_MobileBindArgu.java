/*
 * Creates the inner object eagerly, so callers fill in mobile, smsCode and password directly.
 */
package com.quanevan.service.user.model;

public class gson_MobileBindArgu {

    public _MobileBindArgu MobileBindArgu = new _MobileBindArgu();

    public class _MobileBindArgu {
        public String mobile;
        public String smsCode;
        public String password;
    }
}
