package com.quanevan.service.user.model;

import java.io.Serializable;

/**
 * An institution (school) profile.
 */
public class SInstitution implements Serializable {
	public String id;
	public String title;
	public String desc;
	public String instCode;
	public String logoUrl;
	public String photoUrl;
	public String serverId;
	public String courseType;
	public InstExtendConfig instExtendConfig;

	/**
	 * Registration switches of the institution.
	 */
	public static class InstExtendConfig implements Serializable {
		public boolean hasOpenRegistration;
		public boolean enableRegistrationReview;
	}
}
