/*
 * Three text parts of a place, from province down to district.
 */
package com.quanevan.service.user.model;

public class SLocation {
	public String province;
	public String city;
	public String district;
}
