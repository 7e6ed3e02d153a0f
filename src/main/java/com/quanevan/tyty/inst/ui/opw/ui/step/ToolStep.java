/*
 * Behaves exactly like StepSubview; all showing and page-tool handling is inherited unchanged.
 */
package com.quanevan.tyty.inst.ui.opw.ui.step;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.inst.ui.opw.beans.PictureProcedure;

/**
 * A step worked with the board tools: showing it keeps the last chosen tool.
 */
public class ToolStep extends StepSubview {
    public ToolStep(BaseActivity activity, PictureProcedure procedure, StepHost host) {
        super(activity, procedure, host);
    }
}
