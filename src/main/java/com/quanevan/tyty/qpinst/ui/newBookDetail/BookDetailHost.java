/*
 * Declares what a book detail host hands to its parts: the step pager and step controller, the
 * whiteboard controller, the audio player listener and the subview callback.
 */
package com.quanevan.tyty.qpinst.ui.newBookDetail;

import com.quanevan.tyty.common.model.audioplayer.AudioPlayerListener;
import com.quanevan.tyty.inst.ui.opw.whiteboard.WhiteBoardController;
import com.quanevan.tyty.inst.ui.opw.ui.step.StepController;
import com.quanevan.tyty.inst.ui.opw.ui.step.StepHost;
import com.quanevan.tyty.qpinst.ui.newBookDetail.subview.BookSubview;

public interface BookDetailHost {
    StepHost getStepPager();
    StepController getStepController();
    WhiteBoardController getOpwController();
    AudioPlayerListener getAudioPlayer();
    BookSubview.Callback getSubviewCallback();
}
