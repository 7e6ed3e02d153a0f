/*
 * The video form of MediaSelectActivity: a video MIME filter, .mp4 cache names, and a start that
 * always passes a limit of 1, so the picker opens without multiple selection.
 */
package com.quanevan.tyty.inst.customView.MedialSelector;

import com.quanevan.common.UI.activity.ActivityResults;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.commonqp.PortChooser;
import com.quanevan.tyty.qpinst.customView.MediaSelector.VideoSelectPortActivity;

/**
 * Picks one video; the result carries its local path.
 */
public class VideoSelectActivity extends MediaSelectActivity {

    public static void start(BaseActivity activity, ActivityResults.ResultCallback callback) {
        start(activity, PortChooser.choose(VideoSelectActivity.class, VideoSelectPortActivity.class), 1, callback);
    }

    @Override
    protected String getMimeType() {
        return "video/*";
    }

    @Override
    protected String getFileSuffix() {
        // Names the copy only; the file's bytes are whatever the picker returned.
        return ".mp4";
    }
}
