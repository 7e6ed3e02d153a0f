/*
 * A switch and two names; nothing here checks that they are set.
 */
package com.quanevan.service.user.model;

/**
 * Data collection settings sent at startup.
 */
public class SLogConfig {
	public boolean enabled;
	public String project;
	public String logStore;
}
