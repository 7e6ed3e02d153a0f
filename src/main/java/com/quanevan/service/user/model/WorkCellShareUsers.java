/*
 * Which fields are filled depends on personalType; nothing here makes user and the team fields
 * exclusive of each other.
 */
package com.quanevan.service.user.model;

import com.quanevan.service.social.model.ePersonalType;
import com.quanevan.service.social.model.eTeamType;

import java.io.Serializable;

/**
 * Who a workcell was shared to: one user (personalType personal) or a team.
 */
public class WorkCellShareUsers implements Serializable {
	public SUser user;
	public String teamId;
	public String teamName;
	public eTeamType teamType;
	public ePersonalType personalType;
}
