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
	/** Switches of the institution that the session keeps (AppConfig.AppSession.institution, featureConfig). */
	public boolean hasAchievement;
	public boolean supportRememberWord;
	public boolean supportRaz;
	public boolean showAi;
	public boolean hasLevelTest;
	public boolean hasFriend;
	public boolean qualityAdvanced;

	/**
	 * Registration switches of the institution.
	 */
	public static class InstExtendConfig implements Serializable {
		public boolean hasOpenRegistration;
		public boolean enableRegistrationReview;
	}
}
