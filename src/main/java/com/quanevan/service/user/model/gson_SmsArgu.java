/*
 * Builds the SmsArgu payload from phone, SMS type and registration code strings.
 */
package com.quanevan.service.user.model;

public class gson_SmsArgu {

    public _SmsArgu SmsArgu;

    /**
     * Creates a fresh inner object on each call and copies the three arguments into fields of the
     * same names.
     */
    public gson_SmsArgu(String phone, String smsType, String regCode) {
        SmsArgu = new _SmsArgu();
        SmsArgu.phone = phone;
        SmsArgu.smsType = smsType;
        SmsArgu.regCode = regCode;
    }

    public static class _SmsArgu {
        String phone;
        String smsType;
        String regCode;
    }
}
