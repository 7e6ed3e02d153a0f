/*
 * Plain mutable holder with public fields and no logic.
 */
package com.quanevan.tyty.common.model.user;

import com.quanevan.service.user.model.SLocation;

/**
 * The signed-in user's profile as the user-info screen shows it. Text fields may be null (not
 * set); gender is a digit as text ("1" is female).
 */
public class MyProfile {
    public String username;
    public String mobile;
    public String gender;
    public String grade;
    public String birthday;
    /**
     * The location is kept as an SLocation, alongside separate province, city and district text
     * fields.
     */
    public SLocation location;
    public String school;
    public String homeAddress;
    public String receiveAddress;
    public String province;
    public String city;
    public String district;
}
