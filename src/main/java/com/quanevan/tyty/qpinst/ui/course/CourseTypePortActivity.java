package com.quanevan.tyty.qpinst.ui.course;

import com.quanevan.tyty.inst.ui.course.CourseTypeActivity;

/**
 * 竖屏课程类型
 */

public class CourseTypePortActivity extends CourseTypeActivity {

}
