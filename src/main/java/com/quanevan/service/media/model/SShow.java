/*
 * A shared work entry: what it shows, which media and lesson it comes from, the target it was
 * shared to, its author and visibility. getID exposes id. The copy constructor builds a new entry
 * from an existing one by copying each field by reference.
 */
package com.quanevan.service.media.model;

import com.quanevan.common.cominterface.Identifiable;
import com.quanevan.service.common.model.eContentType;
import com.quanevan.service.social.model.eOpenMode;
import com.quanevan.service.user.model.SUser;

import java.io.Serializable;

public class SShow implements Identifiable, Serializable {

    public String id;
    public eContentType contentType; //内容类型
    public String mediaId; //绘本的编号

    public String title;
    public String snapshotUrl;
    public String date;
    public String lessonId; // 可为 空

    public String contentId; //作品编号
    public eContentType targetContentType; //目的 分享的类型
    public String targetContentId;//目的 课程ID 或闯关的ID

    public SUser user;
    public boolean isPublic;

    public eOpenMode openMode;
    public eMediaStatus status;

    /**
     * Empty constructor; all fields stay at their defaults until set.
     */
    public SShow(){}

    /**
     * The argument must be non-null. user and other objects are shared with the source, not
     * duplicated. openMode is not among the copied fields, so the new entry has it null.
     */
    public SShow(SShow element) {
        this.contentType = element.contentType;
        this.id = element.id;
        this.title = element.title;
        this.date = element.date;
        this.lessonId = element.lessonId;
        this.mediaId = element.mediaId;
        this.isPublic = element.isPublic;
        this.snapshotUrl = element.snapshotUrl;
        this.status = element.status;
        this.user = element.user;
        this.contentId = element.contentId;
        this.targetContentId = element.targetContentId;
        this.targetContentType = element.targetContentType;
    }

    @Override
    public String getID() {
        return id;
    }
}
