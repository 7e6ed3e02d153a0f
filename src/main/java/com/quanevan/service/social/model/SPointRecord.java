/*
 * Serializable row; points is a signed int, so spending shows as a negative value such as -20, and
 * time stays text.
 */
package com.quanevan.service.social.model;

import java.io.Serializable;

/**
 * One row of a points list: points given or spent (negative), an exchange order, or a user's
 * points total, with who it concerns and a short description.
 */
public class SPointRecord implements Serializable {
    public String userId;
    public String userName;
    public int points;
    public String description;
    public String time;
}
