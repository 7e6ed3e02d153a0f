/*
 * Creates the inner option eagerly, so callers fill in type, value, smsCode and password directly.
 */
package com.quanevan.service.user.model;

public class gson_UpdateUsernameOption {
    public _UserOption UserOption = new _UserOption();

    public class _UserOption {
        public eRegisterType type;
        public String value;
        public String smsCode;
        public String password;

    }
}
