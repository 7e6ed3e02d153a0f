/*
 * Campus record built with a Context for its ConfigBase parent. It holds its courses and a local
 * creating flag. getSubject looks up a course by instId.
 */
package com.quanevan.service.user.model;

import android.content.Context;

import com.quanevan.common.config.ConfigBase;

import java.util.List;

public class SCampus extends ConfigBase {
    public String title;
    public String desc;
    public String instId;
    public String course;
    public String photoUrl;
    public String serverId;
    public String domain;
    public String adminUserName;
    public boolean isMainSchool;
    public String instCode;
    public String courseType;
    public String courseName;
    public List<SSubject> courses;
    public String instLogoUrl;
    public SCampus(Context context) {
        super(context);
    }
    public SCampus(Context context,List<SSubject> courses) {
        super(context);
        this.courses = courses;
    }

    /**
     * Package-private and false by default; code outside the package reaches it only through
     * setCreating and isCreating.
     */
    boolean creatingStatus=false;

    /**
     * Scans the courses in order and returns the first one whose instId matches, or null if
     * courses is null or nothing matches. instId must be non-null when courses has entries.
     */
    public SSubject getSubject(String instId) {
        if (this.courses != null) {
            for (SSubject subject :
                    this.courses) {
                if (instId.equals(subject.instId))
                    return subject;
            }
        }
        return null;
    }

    public void setCreating(boolean creating){
        creatingStatus=creating;
    }
    public boolean isCreating(){
       return creatingStatus;
    }


}
