package com.quanevan.tyty.qpinst.ui.common.tools.solvent;

import com.quanevan.tyty.inst.ui.common.tools.solvent.RecordingVideoActivity;

/**
 * 可以录制视频的草稿纸
 */

public class RecordingVideoPortActivity extends RecordingVideoActivity
{
}
