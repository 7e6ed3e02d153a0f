package com.quanevan.service.user.model;

import com.quanevan.service.social.model.eGroupRole;
import com.quanevan.service.social.model.eTimeDurType;

import java.util.List;

/**
 * Registration inputs, all held in public fields: account and credentials, profile, role, validity
 * period and school placement. Nothing here fills defaults or checks values. Unlike
 * CreateSubjectUserInner, setting endDate does not clear the duration fields, so callers keep the
 * period consistent.
 */
public class RegisterOption {

	public eRegisterType registerType;
	
	public String regCode;
	
	public String nickname;
	
	public String username;
	
	public String password;
	
	public String repassword;
	
	public String smsCode;
	
	public int gender;
	
	public String remark;
	
	public boolean isTrial;
	
	public eTimeType timeType;
	
	public eTimeDurType timeDurType;
	
	public int duration;
	
	public String endDate;
	
	public eGroupRole role;
	
	public String email;

	public String school;

	public List<String> deptIds;
	public String campusId;

	public String grade;

	public String birthday;

	public String nicknameNote;
	/*备注*/
	public String startDate;
	public String mobile;
	public String homeAddress;
}
