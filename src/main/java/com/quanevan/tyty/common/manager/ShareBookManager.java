/*
 * Turns a share into a BVStoryBook by copying its content id, media id, title and snapshot url
 * into a new SSimpleLesson. The audio and video checks are answered from that book alone.
 */
package com.quanevan.tyty.common.manager;

import com.quanevan.service.social.model.SShare;
import com.quanevan.service.media.model.SSimpleLesson;
import com.quanevan.tyty.common.model.bookview.book.BVStoryBook;

/**
 * The book behind a shared item, and which media it can play.
 */
public class ShareBookManager {

    /** A book for the share's content; not downloaded until its content is fetched. */
    public static BVStoryBook getBook(SShare share) {
        SSimpleLesson lesson = new SSimpleLesson();
        lesson.lessonId = share.contentId;
        lesson.mediaId = share.mediaId;
        lesson.title = share.title;
        lesson.snapshotUrl = share.snapshotUrl;
        return new BVStoryBook(lesson);
    }

    public static boolean isAudioAvailable(SShare share, BVStoryBook book) {
        return book.hasAudio();
    }

    public static boolean isVideoAvailable(SShare share, BVStoryBook book) {
        return book.hasVideo();
    }
}
