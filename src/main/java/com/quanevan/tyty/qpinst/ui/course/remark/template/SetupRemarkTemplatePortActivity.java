/*
 * Declares a portrait-package subclass of SetupRemarkTemplateActivity with no added members.
 */
package com.quanevan.tyty.qpinst.ui.course.remark.template;

import com.quanevan.tyty.inst.ui.course.remark.template.SetupRemarkTemplateActivity;

public class SetupRemarkTemplatePortActivity extends SetupRemarkTemplateActivity {
}
