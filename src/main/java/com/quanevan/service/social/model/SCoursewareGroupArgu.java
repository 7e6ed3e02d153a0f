/*
 * Request body with an id, text fields, two enum types and coursePublic, which is false unless
 * set; the snapshot field is spelled snapshoturl.
 */
package com.quanevan.service.social.model;

/**
 * Courseware group as sent on create and update.
 */
public class SCoursewareGroupArgu {

    public String id;
    public String title;
    public String desc;
    public String snapshoturl;
    public eCategoryType categoryType;
    public eCoursewareGroupType coursewareGroupType;
    public boolean coursePublic;
}
