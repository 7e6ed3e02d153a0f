/*
 * Loads today's lectures and hands them to a TodayView. syncServerTime asks the time service to
 * sync, then replaces currentDate from DateUtils and calls loadLectures, whether or not the sync
 * reported an error. loadLectures queries all lecture types for the session user on currentDate.
 * onLecturesLoaded keeps the lectures that pass the session's hide rule, caches the unfinished
 * ones under a shared key, and puts one blank SLecture in front as a header row before calling
 * showLectures.
 */
package com.quanevan.tyty.qpinst.activity.main.mvpdemo;

import android.text.TextUtils;

import com.quanevan.common.UI.base.BasePresenter;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.common.ResponseChecker;
import com.quanevan.service.common.BaseResponse;
import com.quanevan.service.social.model.course.LecturesResponse;
import com.quanevan.service.social.model.course.SLecture;
import com.quanevan.service.social.model.course.eLiveLectureType;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.tools.DateUtils;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.course.CourseTimeFormatter;

import java.util.ArrayList;
import java.util.List;

import solid.ren.skinlibrary.b.i;

public class ToDayPresenter extends BasePresenter<TodayView> {
    protected String currentDate = DateUtils.dateHelper.getToday();
    /**
     * Number of real lectures from the last non-empty result; an empty result leaves the previous
     * value in place.
     */
    private int lectureCount;

    public void syncServerTime() {
        CourseService.timeService.syncTime((response, e) -> onServerTimeReceived(response, e));
    }

    private void onServerTimeReceived(BaseResponse resp, Exception e) {
        currentDate = DateUtils.dateHelper.getDate(true);
        loadLectures();
    }

    public void loadLectures() {
        CourseService.lectureService.queryLectures(AppConfig.AppSession.user.userId, eLiveLectureType.all, currentDate, "", (response, e) -> onLecturesLoaded(response, e));
    }

    private void onLecturesLoaded(LecturesResponse response, Exception e) {
        if (ResponseChecker.check(getView(), response, e, i.c(R.string.description_hqsj))) {
            List<SLecture> list = new ArrayList<>();
            if (response.lectures != null) {
                for (SLecture lecture : response.lectures) {
                    // When the session asks to hide lectures, a lecture is kept only if
                    // hide(AppConfig.isEduMode()) is false; otherwise every lecture is kept.
                    if (AppConfig.AppSession.shouldHideLectures()) {
                        if (lecture.hide(AppConfig.isEduMode()) == false) {//隐藏
                            list.add(lecture);
                        }
                    } else {
                        list.add(lecture);
                    }
                }
            }
            list = filterUnfinishedLectures(list);
            if (list != null && list.size() > 0) {
                lectureCount = list.size();
                // The placeholder goes at index 0 because TodayActivity draws position 0 as the
                // count header. For example, 3 lectures become a 4-item list sent with count 3.
                list.add(0, new SLecture());
            }
            getView().showLectures(list, lectureCount);
        }
    }

    /**
     * Returns the input list unchanged. Its effect is to store, under the key
     * kUnFinishCourseNumber, the lectures that have a non-empty startTime accepted by
     * CourseTimeFormatter.isUnfinished. A null or empty list writes nothing.
     */
    private List<SLecture> filterUnfinishedLectures(List<SLecture> lectures) {
        if (lectures != null && lectures.size() != 0) {
            List<SLecture> unfinishedLectures = new ArrayList();

            for (int i = 0; i < lectures.size(); i++) {
                SLecture lecture = lectures.get(i);
                if (!TextUtils.isEmpty(lecture.startTime)) {
                    if (CourseTimeFormatter.isUnfinished(lecture.startTime)) {
                        unfinishedLectures.add(lecture);
                    }
                }
            }
            AppConfig.DisplayConfig.dataCache.shared.put("kUnFinishCourseNumber", unfinishedLectures);
        }
        return lectures;
    }

}
