/*
 * status and both dates are plain strings; user nests the full SUser.
 */
package com.quanevan.service.user.model;

/**
 * A user's validity state for the period list (activated, expired, trialing ...).
 */
public class SUserClassPeriod {
	public SUser user;
	public String status;
	public String startDate;
	public String endDate;
}
