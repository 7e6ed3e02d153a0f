/*
 * Loads the remark list of one type, keeps only the entries for the given lesson, and shows their
 * titles; the kept entries sit in a list parallel to the rows for taps. After each successful load
 * an optional listener gets counts derived from the first kept entry, so a parent screen can label
 * both tabs from either tab's load.
 */
package com.quanevan.tyty.inst.ui.course.remark;

import android.content.Intent;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.social.model.course.RemarkListResponse;
import com.quanevan.service.social.model.course.SLecture;
import com.quanevan.service.social.model.course.eRemarkType;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.course.base.CourseListPage;

import java.util.ArrayList;
import java.util.List;

import solid.ren.skinlibrary.b.i;

/**
 * One tab of the portrait remark screen: the lesson's remarks that are not yet given
 * (unevaluate) or already given (evaluated), i.e. the lesson's entries in the remark list of
 * that type. Each load reports the counts of both tabs from the lesson's entry: its students
 * (sdutentNumber) and those commented on (finishStudentNum). A row opens RemarkView for the lesson.
 */
public class RemarkTypeSubview extends CourseListPage {

    public interface OnCountListener {
        void onCount(int notEvaluateCount, int evaluateCount, int studentCount, int commentedStudentCount);
    }

    private final SLecture lecture;
    private final eRemarkType remarkType;
    private final List<SLecture> lectures = new ArrayList<>();
    /**
     * Optional; when unset, or when no entry matches the lesson, no counts are reported.
     */
    private OnCountListener countListener;

    public RemarkTypeSubview(BaseActivity activity, SLecture lecture, eRemarkType remarkType) {
        super(activity);
        this.lecture = lecture;
        this.remarkType = remarkType;
    }

    public void setOnCountListener(OnCountListener listener) {
        this.countListener = listener;
    }

    @Override
    protected void load() {
        // Only the type filter is set, so the answer covers every lesson of that type and the
        // lesson is picked out below.
        CourseService.remarkService.getRemarkList(null, null, null, null, remarkType, null, 0, 100,
                (RemarkListResponse response, Exception e) -> {
                    if (!check(response, e, i.c(R.string.courses_load_failed))) {
                        return;
                    }
                    List<String> items = new ArrayList<>();
                    lectures.clear();
                    if (response.lectures != null) {
                        for (SLecture item : response.lectures) {
                            // Several entries can match the same id; each becomes its own row.
                            if (item.id == lecture.id) {
                                lectures.add(item);
                                items.add(item.title);
                            }
                        }
                    }
                    showLines(items, i.c(R.string.courses_no_remark));
                    if (countListener != null && !lectures.isEmpty()) {
                        SLecture item = lectures.get(0);
                        // Not-yet-given is students minus those commented on: with 30 students and
                        // 12 done the listener gets 18, 12, 30 and 12.
                        countListener.onCount(item.sdutentNumber - item.finishStudentNum, item.finishStudentNum,
                                item.sdutentNumber, item.finishStudentNum);
                    }
                });
    }

    /** RemarkActivity.launch would open this tabbed screen again on a phone, so RemarkActivity is named. */
    @Override
    protected void onItemClick(int position) {
        Intent intent = new Intent(activity, RemarkActivity.class);
        // The row's entry, not the lesson passed in, travels to RemarkActivity, so it carries the
        // fields the list answer returned.
        intent.putExtra("kLecture", lectures.get(position));
        activity.startActivity(intent);
    }
}
