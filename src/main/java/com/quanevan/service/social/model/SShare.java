/*
 * Serializable record of one shared item, keyed by shareId. getID, equals and hashCode all read
 * shareId, so collections treat two copies of the same share as one. Besides the content and owner
 * fields, it carries an assignment's progress counts as text and its participants as
 * AssignmentsUser entries. showExam and showPlayRecord derive display switches from hasExam and
 * contentType.
 */
package com.quanevan.service.social.model;

import com.quanevan.common.cominterface.i;
import com.quanevan.service.common.model.eContentType;
import com.quanevan.service.media.model.eTaskStatus;
import com.quanevan.service.social.model.task.eLabelType;
import com.quanevan.service.user.model.SUser;

import java.io.Serializable;
import java.util.List;

/**
 * A shared work or task. Two shares are equal when their shareId is equal.
 */
public class SShare implements i, Serializable {

    /**
     * Identity of the share. Changing it after the object is stored in a HashSet or used as a
     * HashMap key means the collection can no longer find it.
     */
    public String shareId;
    public String mediaId;
    public String contentId;
    public eContentType contentType;
    public String title;
    public String snapshotUrl;
    public String sourceContentId;
    public eContentType sourceContentType;
    public eOpenType openType;
    public String paidBookType;
    public int lessonCount;
    public boolean hasExam;
    public SUser user;
    public String date;
    public String startDate;
    public String endDate;
    public eLabelType labelType;

    public SReview review;
    public String textReviewId;
    public String audioReviewId;
    public List<ContentBindUser> contentBindUsers;

    /** Counts of an assignment share, as text. */
    public String doneCount;
    public String doingCount;
    public String noStartCount;
    public String noCommentCount;
    public String noCheckCount;
    public List<AssignmentsUser> allUsers;
    public String urgeWorkcellDate;

    @Override
    public String getID() {
        return shareId;
    }

    public boolean showExam() {
        return hasExam;
    }

    /**
     * Recording is offered for stories and books, and only when the caller allows it.
     */
    public boolean showPlayRecord(boolean recordEnabled) {
        // Example: recordEnabled true with EduBook gives true. EduStory with recordEnabled false
        // gives false. Any other content type gives false.
        return recordEnabled && (contentType == eContentType.EduStory || contentType == eContentType.EduBook);
    }

    /**
     * Equal only to SShare instances with the same non-null shareId. Two objects whose shareId is
     * "a" are equal, while two whose shareId is null are not, so a share with a null id equals
     * only itself.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SShare)) return false;
        SShare other = (SShare) o;
        return shareId != null && shareId.equals(other.shareId);
    }

    /**
     * Kept consistent with equals: a null shareId hashes to 0, otherwise String.hashCode is used,
     * so equal shares always have equal hashes.
     */
    @Override
    public int hashCode() {
        return shareId == null ? 0 : shareId.hashCode();
    }

    /**
     * One participant of an assignment share with the progress of their tasks (counts as text).
     */
    public static class AssignmentsUser implements Serializable {
        public String userId;
        public String nickname;
        public String userName;
        public String mobile;
        public String photoUrl;
        public eTaskStatus assignmentStatus;
        public String totalTaskCount;
        public String doneTaskCount;
        public String checkedTaskCount;
        public String noCommentTaskCount;
        public String commentedTaskCount;

        /** The nickname, or the user name when there is no nickname. */
        public String getShowName() {
            // A null or empty nickname falls back to userName, which may itself be null.
            return nickname != null && !nickname.isEmpty() ? nickname : userName;
        }
    }
}
