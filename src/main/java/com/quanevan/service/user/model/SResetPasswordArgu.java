/*
 * password and repassword are sent as they are; nothing here compares them.
 */
package com.quanevan.service.user.model;

/**
 * Resets a password with an SMS code.
 */
public class SResetPasswordArgu {
    public String username;
    public String smsCode;
    public String password;
    public String repassword;
}
