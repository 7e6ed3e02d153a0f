/*
 * Serializable holder of a lesson's content type, content id, open type, snapshot URL and
 * SSimpleLesson. getSourceId joins type and id into one key, or returns null when either part is
 * missing. equals and hashCode rely on four fields and leave lesson out, so two helpers differing
 * only in lesson compare equal and hash alike.
 */
package com.quanevan.service.social.model.offlineCourse;

import android.text.TextUtils;

import com.quanevan.service.common.model.eContentType;
import com.quanevan.service.media.model.SSimpleLesson;

import java.io.Serializable;

public class SourceHelper implements Serializable {

    private eContentType contentType;
    private String contentId;
    private eCourseOpenType openType;
    private String snapshotUrl;
    private SSimpleLesson lesson;

    /**
     * A type whose toString is T with id 42 gives "T_42"; a null type or null or empty id gives
     * null.
     */
    public String getSourceId() {
        if (null != contentType && !TextUtils.isEmpty(contentId)) {
            return contentType.toString() + "_" + contentId;
        }
        return null;
    }

    public eContentType getContentType() {
        return contentType;
    }

    public void setContentType(eContentType contentType) {
        this.contentType = contentType;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public eCourseOpenType getOpenType() {
        return openType;
    }

    public void setOpenType(eCourseOpenType openType) {
        this.openType = openType;
    }

    public String getSnapshotUrl() {
        return snapshotUrl;
    }

    public void setSnapshotUrl(String snapshotUrl) {
        this.snapshotUrl = snapshotUrl;
    }

    public SSimpleLesson getLesson() {
        return lesson;
    }

    public void setLesson(SSimpleLesson lesson) {
        this.lesson = lesson;
    }

    /**
     * Compares contentType, contentId, openType and snapshotUrl with null-safe checks, requiring
     * the exact same class.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SourceHelper that = (SourceHelper) o;

        if (contentType != null ? !contentType.equals(that.contentType) : that.contentType != null)
            return false;
        if (contentId != null ? !contentId.equals(that.contentId) : that.contentId != null)
            return false;
        if (openType != null ? !openType.equals(that.openType) : that.openType != null)
            return false;
        return snapshotUrl != null ? snapshotUrl.equals(that.snapshotUrl) : that.snapshotUrl == null;

    }

    /**
     * Sums the four hashes only when all four fields are non-null, else returns 0; equal objects
     * still hash alike, since equal fields take the same branch and give the same sum.
     */
    @Override
    public int hashCode() {
        int result = 0;
        if (contentType != null && snapshotUrl != null && contentId != null && openType != null) {
            result = contentType.hashCode() + contentId.hashCode() + openType.hashCode() + snapshotUrl.hashCode();
        }
        return result;
    }


}
