/*
 * Adds one audio track to the picture step. showStep first does the normal picture display, then,
 * if there is a track, creates the AudioPlayer once and starts it. The start position is taken
 * from the track's times list at startPage. Play, completion and stop are each forwarded to the
 * host's AudioPlayerListener.
 */
package com.quanevan.tyty.inst.ui.opw.ui.step;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.common.model.audio.AudioInfo;
import com.quanevan.tyty.common.model.audioplayer.AudioPlayer;
import com.quanevan.tyty.common.model.audioplayer.AudioPlayerCallback;
import com.quanevan.tyty.inst.ui.opw.beans.LessonStep;

import java.util.List;

/**
 * Pictures read along with one audio track: showing a step plays the track from the page's start
 * time; the host's audio listener hears play and end.
 */
public class PicAudioStep extends StepSubview {

    private final int startPage;
    private final int pageCount;
    private final AudioInfo info;
    private final List<String> pagePointReads;
    private AudioPlayer player;

    public PicAudioStep(BaseActivity activity, int startPage, int pageCount, AudioInfo info, List<String> pagePointReads, StepHost host) {
        // A null procedure makes StepSubview use the step's own picture procedure, or its video
        // url when it has none.
        super(activity, null, host);
        this.startPage = startPage;
        this.pageCount = pageCount;
        this.info = info;
        this.pagePointReads = pagePointReads;
    }

    @Override
    public void showStep(LessonStep step) {
        super.showStep(step);
        // Steps with no track, or a track with no audio, get only the picture.
        if (info == null || info.getAudio() == null) {
            return;
        }
        // The player is made on the first show and reused by later shows; its completion callback
        // forwards to the host's listener.
        if (player == null) {
            player = new AudioPlayer(info.getAudio(), new AudioPlayerCallback() {
                @Override
                public void onCompleted() {
                    host.getAudioPlayerListener().onComplete();
                }
            }, 200);
        }
        List<Integer> times = info.getTimes();
        // Picks the start from the times list. For times [0, 4000, 9000] and startPage 1 it starts
        // at 4000; startPage 3 is past the end, and a null list starts at 0.
        int start = times != null && startPage < times.size() ? times.get(startPage) : 0;
        player.start(start);
        host.getAudioPlayerListener().onPlay();
    }

    @Override
    public void stopAudio() {
        if (player != null) {
            player.stop();
            // onStop is sent only when a player exists, so a step that never played reports no
            // stop.
            host.getAudioPlayerListener().onStop();
        }
    }
}
