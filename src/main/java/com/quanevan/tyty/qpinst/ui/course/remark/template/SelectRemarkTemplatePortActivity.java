/*
 * Declares a portrait-package subclass of SelectRemarkTemplateActivity with no added members.
 */
package com.quanevan.tyty.qpinst.ui.course.remark.template;

import com.quanevan.tyty.inst.ui.course.remark.template.SelectRemarkTemplateActivity;

public class SelectRemarkTemplatePortActivity extends SelectRemarkTemplateActivity {
}
