/*
 * Holds one exam result for a task: content type and channel, exam and snapshot links, lesson and
 * book references, start and end times, score and answer counts, and optional ids of a text and an
 * audio review.
 */
package com.quanevan.service.social.model.course;

import com.quanevan.service.common.model.eContentType;
import com.quanevan.service.common.ResponseChecker2;
import com.quanevan.service.social.model.eChannel;

import java.io.Serializable;

public class SExamResults implements Serializable {

    public String id;
    public String taskId;
    public String date;

    public eContentType contentType;
    public eChannel channel;
    public String examCode;
    public String examResultCode;
    public String examUrl;
    public String snapshotUrl;
    public String lessonId;
    public String lessonTitle;
    public String title;
    public String bookId;

    public String startTime;
    public String endTime;

    public int score;
    public int questionCounts;
    public int rightAnswerCounts;

    public String textReviewId;
    public String audioReviewId;



    /**
     * Returns true when either review id passes ResponseChecker2.isNotEmpty, so a text review
     * alone, an audio review alone, or both all count as reviewed.
     */
    public boolean hasReview() {
        return ResponseChecker2.isNotEmpty(this.textReviewId) || ResponseChecker2.isNotEmpty(this.audioReviewId);
    }
}
