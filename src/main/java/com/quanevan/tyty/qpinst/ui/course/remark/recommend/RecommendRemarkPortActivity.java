/*
 * Declares a portrait-package subclass of RecommendRemarkActivity with no added members.
 */
package com.quanevan.tyty.qpinst.ui.course.remark.recommend;

import com.quanevan.tyty.inst.ui.course.remark.recommend.RecommendRemarkActivity;

public class RecommendRemarkPortActivity extends RecommendRemarkActivity {
}
