/*
 * Declares a portrait-package subclass of LectureRemarkDetailActivity that adds no behaviour of
 * its own.
 */
package com.quanevan.tyty.qpinst.ui.course.remark;

import com.quanevan.tyty.inst.ui.course.remark.LectureRemarkDetailActivity;

public class LectureRemarkDetailPortActivity extends LectureRemarkDetailActivity {

}
