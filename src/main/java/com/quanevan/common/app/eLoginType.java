/*
 * Selects the login method: account with password, or SMS verification code.
 */
package com.quanevan.common.app;

/**
 * How users log in: with account and password, or with a code sent by SMS.
 */
public enum eLoginType {
    account,
    verificationCode
}
