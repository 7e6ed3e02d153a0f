/*
 * Lists the titles of one chapter's lessons in a course list page. load sends a GET for the
 * chapter's lessons under the list id, then turns the reply into plain title lines. A failed check
 * stops there, and a missing or empty lesson list shows the no-lesson text.
 */
package com.quanevan.tyty.inst.ui.mine;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.BaseResponse;
import com.quanevan.service.common.MediaApi;
import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.media.model.SSimpleLesson;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.course.base.CourseListPage;

import java.util.ArrayList;
import java.util.List;

import solid.ren.skinlibrary.b.i;

/**
 * The lessons of one chapter of a help list (one left button of HelpLessonsActivity).
 */
public class ChapterLessonsSubview extends CourseListPage {

    public static class LessonsResponse extends BaseResponse {
        public List<SSimpleLesson> lessons;
    }

    /** The chapter's lessons, from the media service. */
    static class LessonsRequest extends MediaApi {
        /**
         * The path is "Lists/", the list id, "/Chapters/", the chapter id, then "/Lessons", with
         * both ids put in as given.
         */
        void getLessons(String listId, String chapterId, ResponseCallback<LessonsResponse> callback) {
            get("Lists/" + listId + "/Chapters/" + chapterId + "/Lessons", LessonsResponse.class, callback);
        }
    }

    private final String targetId;
    private final String chapterId;

    public ChapterLessonsSubview(BaseActivity activity, String targetId, String chapterId) {
        super(activity);
        this.targetId = targetId;
        this.chapterId = chapterId;
    }

    @Override
    protected void load() {
        // The page's targetId is used as the list id in the path.
        new LessonsRequest().getLessons(targetId, chapterId, (LessonsResponse response, Exception e) -> {
            if (!check(response, e, i.c(R.string.message_tst_hqnrzjlb))) {
                return;
            }
            List<String> titles = new ArrayList<>();
            // A null lessons field leaves the title list empty, so showLines falls back to the
            // empty text instead of failing.
            if (response.lessons != null) {
                for (SSimpleLesson lesson : response.lessons) {
                    titles.add(lesson.title);
                }
            }
            showLines(titles, i.c(R.string.courses_no_lesson));
        });
    }
}
