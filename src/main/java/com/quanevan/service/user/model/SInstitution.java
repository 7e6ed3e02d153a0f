/*
 * Gson binds the declared fields, and through InstitutionSwitches every boolean member of the
 * answer also lands in switches(), so switches this class does not declare survive a round trip.
 */
package com.quanevan.service.user.model;

import com.google.gson.annotations.JsonAdapter;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * An institution (school) profile.
 */
@JsonAdapter(InstitutionSwitches.class)
public class SInstitution implements Serializable, InstitutionSwitches.Holder {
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
	/** Every switch of the answer, the ones above included (InstitutionSwitches). */
	private transient HashMap<String, Boolean> switches = new HashMap<>();

	@Override
	public Map<String, Boolean> switches() {
		// Java deserialization does not run field initializers, so this transient field comes back
		// null; the map is then rebuilt empty rather than returned as null.
		if (switches == null) {
			switches = new HashMap<>();
		}
		return switches;
	}

	/**
	 * Registration switches of the institution.
	 */
	public static class InstExtendConfig implements Serializable {
		public boolean hasOpenRegistration;
		public boolean enableRegistrationReview;
	}
}
