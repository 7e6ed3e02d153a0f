package com.quanevan.tyty.qpinst.activity.main.mvpdemo;

import com.quanevan.common.UI.base.PageView;
import com.quanevan.service.social.model.course.SLecture;

import java.util.List;

public interface TodayView extends PageView {

    /**
     * lectures may begin with a blank header placeholder; count is the number of real lectures,
     * excluding it.
     */
    void showLectures(List<SLecture> lectures, int count);
}
