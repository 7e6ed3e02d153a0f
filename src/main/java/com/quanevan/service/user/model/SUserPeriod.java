/*
 * BigDecimal keeps fractional periods exact, e.g. 1.5 stays 1.5.
 */
package com.quanevan.service.user.model;

import java.math.BigDecimal;

/**
 * A user with the class periods left.
 */
public class SUserPeriod {
	public SUser user;
	public BigDecimal residuePeriod;
}
