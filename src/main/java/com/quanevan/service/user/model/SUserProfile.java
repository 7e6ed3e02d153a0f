/*
 * Unlike SUser, it carries a birthday but no institution, validity or note fields; gender is an
 * int.
 */
package com.quanevan.service.user.model;

import com.quanevan.service.social.model.eGroupRole;

/**
 * The logged-in user's own profile.
 */
public class SUserProfile {
	public String userId;
	public String username;
	public String nickname;
	public String mobile;
	public String photourl;
	public int gender;
	public String birthday;
	public eGroupRole role;
}
