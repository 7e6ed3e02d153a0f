/*
 * A PicAudioStep fed from a list of audio items, with the first item as its only track.
 */
package com.quanevan.tyty.inst.ui.opw.ui.step;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.common.model.audio.AudioInfo;

import java.util.List;

/**
 * Pictures with one audio item per page (AGC audio): the first item is the track.
 */
public class AgcPicAudio extends PicAudioStep {
    public AgcPicAudio(BaseActivity activity, List<String> agcAudioItems, StepHost host) {
        // Starts at page 0, counts one page per item and passes no point-read list.
        super(activity, 0, agcAudioItems.size(), firstItem(agcAudioItems), null, host);
    }

    private static AudioInfo firstItem(List<String> items) {
        AudioInfo info = new AudioInfo();
        // An empty list leaves the audio null, and PicAudioStep then shows the picture and plays
        // nothing.
        info.setAudio(items.isEmpty() ? null : items.get(0));
        return info;
    }
}
