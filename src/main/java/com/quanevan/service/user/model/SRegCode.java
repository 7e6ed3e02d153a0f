/*
 * Links one code to an institution id and an eGroupRole value.
 */
package com.quanevan.service.user.model;

import com.quanevan.service.social.model.eGroupRole;

/**
 * An invitation (registration) code and the role it registers.
 */
public class SRegCode {
	public String code;
	public eGroupRole role;
	public String instId;
}
