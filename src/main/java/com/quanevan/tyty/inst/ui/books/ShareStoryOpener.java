/*
 * Fetches the story of the share's mediaId with a loading indicator shown, then picks a lesson and
 * starts WebPlayerActivity with it wrapped in a BVStoryBook. Both open methods end in the same
 * request, and the boolean overload always asks for the first lesson.
 */
package com.quanevan.tyty.inst.ui.books;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.common.ResponseChecker2;
import com.quanevan.service.media.model.SLesson;
import com.quanevan.service.media.model.StoryInfoResponse;
import com.quanevan.service.social.model.SShare;
import com.quanevan.tyty.common.model.bookview.book.BVStoryBook;
import com.quanevan.tyty.common.model.bookview.eBVShowType;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.books.solving.WebPlayerActivity;

import solid.ren.skinlibrary.b.i;

/**
 * Opens a shared story: loads the story of the share's media and plays a lesson of it in the
 * web player. A story with no lesson that has a link only says so.
 */
public class ShareStoryOpener {
    private final BaseActivity activity;

    public ShareStoryOpener(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens the share's story at its first lesson. This build has no recording or lesson-list
     * screens, so both kinds of opening play the lesson.
     */
    public void open(SShare share, boolean withRecord, boolean showLessons) {
        open(share, eBVShowType.Play, null);
    }

    /** Plays the lesson of the share's story with this id, or its first lesson when null. */
    public void open(SShare share, eBVShowType showType, String lessonId) {
        activity.showLoading();
        CourseService.media.getStory(share.mediaId, null, (StoryInfoResponse response, Exception e) -> {
            // Nothing runs once the activity is no longer active, since the response may arrive
            // after it has closed.
            if (!activity.isActive()) {
                return;
            }
            activity.hideLoading();
            // A failed request stops here, before any lesson is chosen.
            if (!ResponseChecker2.isSuccess(activity, response, e)) {
                return;
            }
            // The choice starts from the first lesson. A lessonId that matches none keeps that
            // lesson, and with several matches the loop keeps the last one.
            SLesson lesson = response.getFirstLesson();
            if (lessonId != null && response.lessons != null) {
                for (SLesson l : response.lessons) {
                    if (lessonId.equals(l.lessonId)) {
                        lesson = l;
                    }
                }
            }
            // A missing lesson and a lesson with a null or empty linkUrl are treated alike: a
            // toast and no player.
            if (lesson == null || lesson.linkUrl == null || lesson.linkUrl.isEmpty()) {
                activity.showToast(i.c(R.string.m9b_no_playable_lesson));
                return;
            }
            WebPlayerActivity.start(activity, new BVStoryBook(lesson));
        });
    }
}
