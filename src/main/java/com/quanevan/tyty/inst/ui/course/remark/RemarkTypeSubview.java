package com.quanevan.tyty.inst.ui.course.remark;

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
 * (unevaluate) or already given (evaluated). Each load reports the counts of both tabs; total is
 * the number of students of the lesson.
 */
public class RemarkTypeSubview extends CourseListPage {

    public interface OnCountListener {
        void onCount(int notEvaluateCount, int evaluateCount, int studentCount, int commentedStudentCount);
    }

    private final SLecture lecture;
    private final eRemarkType remarkType;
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
        CourseService.remarkService.getRemarkList(null, null, null, null, remarkType, null, 0, 100,
                (RemarkListResponse response, Exception e) -> {
                    if (!check(response, e, i.c(R.string.courses_load_failed))) {
                        return;
                    }
                    List<String> items = new ArrayList<>();
                    if (response.lectures != null) {
                        for (SLecture item : response.lectures) {
                            items.add(item.title);
                        }
                    }
                    showLines(items, i.c(R.string.courses_no_remark));
                    if (countListener != null) {
                        int mine = response.count;
                        int other = Math.max(0, response.total - mine);
                        int evaluated = remarkType == eRemarkType.evaluated ? mine : other;
                        int notEvaluated = remarkType == eRemarkType.evaluated ? other : mine;
                        countListener.onCount(notEvaluated, evaluated, response.total, evaluated);
                    }
                });
    }
}
