package com.quanevan.service.user.model;

import com.quanevan.service.common.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Result holding a token and its type, the server, the user, courses and a device id. It
 * implements Serializable, so each field object must be serializable too when it is written.
 */
public class AuthResponse extends BaseResponse implements Serializable {

	public eRegisterType registerType;
	public String token;
	public eTokenType tokenType;

	public SServer server;

	public SUser user;

	public List<SSubject> courses;

	public String deviceGuid;
}
