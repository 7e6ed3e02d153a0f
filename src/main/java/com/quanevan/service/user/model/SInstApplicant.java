/*
 * The JSON key of the source is eApplicantSourceType, the field's name, which is also its type's
 * name; dateCreated stays plain text.
 */
package com.quanevan.service.user.model;

/**
 * One application to join an institution.
 */
public class SInstApplicant {
	public String id;
	public String userName;
	public String mobile;
	public String schoolName;
	public String province;
	public String city;
	public String district;
	public String dateCreated;
	public eApplicantSourceType eApplicantSourceType;
}
