/*
 * Plain fields that Gson writes by name; nothing here checks or fills them in.
 */
package com.quanevan.service.user.model;

/**
 * Self-registration of a student; gson_AutonomouslyRegister wraps it under data.
 */
public class AutonomouslyRegisterReq {
    public String mobile;
    public String nickname;
    public String smsCode;
    public String regCode;
}
