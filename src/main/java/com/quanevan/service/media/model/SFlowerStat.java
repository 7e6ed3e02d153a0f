/*
 * Two int counts and no logic; callers compare them.
 */
package com.quanevan.service.media.model;

/**
 * Flowers a user has given today and may still give.
 */
public class SFlowerStat {
	public int todayCount;
	public int maxCount;
}
