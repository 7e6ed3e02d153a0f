/*
 * Lists the two registration origins as plain constants that carry no extra data.
 */
package com.quanevan.service.user.model;

public enum eRegisterOrigin {
    regAutonomous,//自主全程注册
    regCode,//代码机构注册
}
