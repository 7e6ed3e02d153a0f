// Stand-in for Tencent IM SDK V2 (com.tencent.imsdk.v2): V2TIMVideoElem, a video element with its
// local video and snapshot paths and duration.
package com.tencent.imsdk.v2;

public class V2TIMVideoElem extends V2TIMElem {

    private String videoPath;
    private String snapshotPath;
    private int duration;

    public V2TIMVideoElem() {
    }

    public V2TIMVideoElem(String videoPath, String snapshotPath, int duration) {
        this.videoPath = videoPath;
        this.snapshotPath = snapshotPath;
        this.duration = duration;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public String getSnapshotPath() {
        return snapshotPath;
    }

    /** Seconds. */
    public int getDuration() {
        return duration;
    }
}
