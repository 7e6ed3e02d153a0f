/*
 * Login argument made of a key and an optional server. The single-argument form leaves server
 * null. industryType is always the text of eIndustryType.All.
 */
package com.quanevan.service.user.model;

import com.quanevan.common.app.eIndustryType;

public class LoginArgu {
	
	private String key;
	private String industryType = eIndustryType.All.toString();
	
	private String server;

	public LoginArgu(String key)
	{
		this.key = key;
	}

	public LoginArgu(String key, String server)
	{
		this.key = key;
		this.server = server;
	}
}
