/*
 * Copies the video path, snapshot path and duration from an SDK video element at construction, so
 * they stay fixed afterwards.
 */
package com.quanevan.ilive.bean.msg;

import com.tencent.imsdk.v2.V2TIMVideoElem;

public class LSVideoIMMessageElem extends LSIMMessageElem {

    String _videoPath;
    String _snapshotPath;
    long _duration;

    /**
     * This is the only constructor, so every instance also holds its SDK element.
     */
    public LSVideoIMMessageElem(V2TIMVideoElem timVideoElem) {
        super(timVideoElem);
        _videoPath = timVideoElem.getVideoPath();
        _snapshotPath = timVideoElem.getSnapshotPath();
        _duration = timVideoElem.getDuration();
    }

    public String getVideoPath() {
        return _videoPath;
    }

    public String getSnapshotPath() {
        return _snapshotPath;
    }

    public long getDuration() {
        return _duration;
    }
}
