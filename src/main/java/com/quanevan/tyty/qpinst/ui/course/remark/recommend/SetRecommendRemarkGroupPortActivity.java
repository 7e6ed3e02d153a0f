/*
 * Declares a portrait-package subclass of SetRecommendRemarkGroupActivity with no added members.
 */
package com.quanevan.tyty.qpinst.ui.course.remark.recommend;

import com.quanevan.tyty.inst.ui.course.remark.recommend.setrecommend.SetRecommendRemarkGroupActivity;

public class SetRecommendRemarkGroupPortActivity extends SetRecommendRemarkGroupActivity {
}
