/*
 * The image form of MediaSelectActivity: it supplies the MIME filter and the cache file suffix,
 * and start launches whichever activity class PortChooser.choose returns.
 */
package com.quanevan.tyty.inst.customView.MedialSelector;

import com.quanevan.common.UI.activity.ActivityResults;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.commonqp.PortChooser;
import com.quanevan.tyty.qpinst.customView.MediaSelector.ImageSelectorPortActivity;

/**
 * Picks up to maxCount images; the result carries their local paths.
 */
public class ImageSelectorActivity extends MediaSelectActivity {

    public static void start(BaseActivity activity, int maxCount, ActivityResults.ResultCallback callback) {
        start(activity, PortChooser.choose(ImageSelectorActivity.class, ImageSelectorPortActivity.class), maxCount, callback);
    }

    @Override
    protected String getMimeType() {
        return "image/*";
    }

    @Override
    protected String getFileSuffix() {
        // Only names the cached copy. The bytes are copied unchanged, so a PNG pick still gets
        // .jpg.
        return ".jpg";
    }
}
