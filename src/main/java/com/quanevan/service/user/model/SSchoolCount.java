/*
 * Three plain int counts; a member missing from the answer stays 0.
 */
package com.quanevan.service.user.model;

/**
 * Head counts of one school (campus).
 */
public class SSchoolCount {
	public int classCount;
	public int employCount;
	public int studentCount;
}
