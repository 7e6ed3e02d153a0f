/*
 * Identifies one node by serverId, with a title and its domain.
 */
package com.quanevan.service.user.model;

import java.io.Serializable;

/**
 * A service node a user's data lives on.
 */
public class SServer implements Serializable {
	public String serverId;
	public String title;
	public String domain;
}
