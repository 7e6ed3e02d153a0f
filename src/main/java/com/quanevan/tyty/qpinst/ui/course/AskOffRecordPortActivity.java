/*
 * Reuses AskOffRecordActivity unchanged under a class in this package.
 */
package com.quanevan.tyty.qpinst.ui.course;

import com.quanevan.tyty.inst.ui.course.AskOffRecordActivity;

public class AskOffRecordPortActivity extends AskOffRecordActivity {

}
