/*
 * Subclass of MeasureListActivity that adds no members, so all behaviour comes from the parent.
 */
package com.quanevan.tyty.qpinst.ui.evaluatecenter;

import com.quanevan.tyty.inst.ui.evaluatecenter.MeasureListActivity;

public class MeasureListPortActivity extends MeasureListActivity {


}
