/*
 * Institution record that nests its campuses as children of the same type, so the records form a
 * tree. mParentInstName is never derived from that tree here; it holds whatever was put in through
 * the setter or the field.
 */
package com.quanevan.service.user.model;

import java.util.List;

public class InstitutionAndChildren {

    public String instCode;
    public String id;
    public String desc;
    public String course;
    public String courseType;
    public String subNickname;
    public String photoUrl;
    public String serverId;
    public String adminUserName;
    public String smsMobile;
    public String domain;
    public String courseName;
    public String email;
    public String title;
    public String dowUrl;
    public String appLogoUrl;
    public String userName;
    public String logoUrl;
    public List<InstitutionAndChildren> children; //校区
    public SSchoolCount schoolCount;
    public String mParentInstName;

    public String getParentInstName() {
        return mParentInstName;
    }

    public void setParentInstName(String parentInstName) {
        mParentInstName = parentInstName;
    }

}
