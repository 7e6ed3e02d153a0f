/*
 * Registration payload for a new user with preset defaults. The two constructors differ in how the
 * account is vouched for: one takes a reg code, the other an SMS code. password is always copied
 * into repassword.
 */
package com.quanevan.service.user.model;

import com.quanevan.service.social.model.eGroupRole;
import com.quanevan.service.social.model.eTimeDurType;

public class CreateUserArgu {

    /**
     * Neither constructor changes these defaults, except registerOrigin in the reg-code form.
     */
    private String registerType = "mobile";
    private boolean isValidate = false;
    private String nickname;
    private String username;
    private String password;
    private String repassword;
    private String smsCode;
    private String instId;
    private int userType = 0;
    private eGroupRole role;
    private boolean enableAudit = true;
    private eTimeType timeType;
    private eTimeDurType timeDurType;
    private int duration;
    private boolean callByCreateUser = false;
    private long reqUserId;
    private String regCode;
    private boolean needSendSMS = true;
    private boolean needChangePassword = false;
    /**
     * A fixed default endDate, sent unless a constructor changes it; neither one does.
     */
    private String endDate = "2099-12-31";
    private int gender = 0;
    private String registerOrigin = "regAutonomous";
    private int studentOrigin;//1自主续费，2再次续费，3后台录入，4个人介绍，5宣讲会，6后台添加，7地推转介绍8微信转介绍

    /**
     * smsCode stays null in this form.
     */
    public CreateUserArgu(String nickname, String username, String password, int userType, eGroupRole role, eTimeType timeType, String regCode) {
        this.nickname = nickname;
        this.username = username;
        this.password = password;
        this.repassword = password;
        this.userType = userType;
        this.role = role;
        this.timeType = timeType;
        this.regCode = regCode;
        // Replaces the regAutonomous default, so only the SMS-code form keeps regAutonomous.
        this.registerOrigin = "regCode";
    }

    /**
     * Only this form sets smsCode. Fields are private and have no setters, so they are fixed after
     * construction.
     */
    public CreateUserArgu(String nickname, String username, String password, String smsCode, int userType, eGroupRole role, eTimeType timeType) {
        this.nickname = nickname;
        this.username = username;
        this.password = password;
        this.repassword = password;
        this.smsCode = smsCode;
        this.userType = userType;
        this.role = role;
        this.timeType = timeType;
    }
}
