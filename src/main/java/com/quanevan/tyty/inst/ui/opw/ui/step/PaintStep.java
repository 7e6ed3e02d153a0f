/*
 * Behaves exactly like StepSubview; all showing and page-tool handling is inherited unchanged.
 */
package com.quanevan.tyty.inst.ui.opw.ui.step;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.inst.ui.opw.beans.PictureProcedure;

/**
 * A step the teacher draws on: showing it selects the pen.
 */
public class PaintStep extends StepSubview {
    /**
     * Both arguments pass straight to StepSubview.
     */
    public PaintStep(BaseActivity activity, PictureProcedure procedure, StepHost host) {
        super(activity, procedure, host);
    }
}
