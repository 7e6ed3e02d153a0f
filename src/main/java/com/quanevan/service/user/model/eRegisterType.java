/*
 * One value per kind of account identifier: mobile number, user name or email.
 */
package com.quanevan.service.user.model;

/**
 * What a user registers or logs in with.
 */
public enum eRegisterType {
    mobile,
    username,
    email,
}
