/*
 * Serializable courseware entry: the content it points to, its title, snapshot and lessonId, and a
 * separate source content id and type.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.model.eContentType;

import java.io.Serializable;

/**
 * One courseware of a courseware group.
 */
public class SCoursewares implements Serializable {

    public String contentId;
    public eContentType contentType;
    public String title;
    public String snapshotUrl;
    public String lessonId;
    public String sourceContentId;
    public eContentType sourceContentType;
}
