/*
 * Public-field description of a live classroom: identity, timing, attendance counts, chat group
 * and whiteboard ids, feature flags and stream pull URLs.
 */
package com.quanevan.service.social.model.course;

import java.io.Serializable;

/**
 * 房间 (课堂)
 */

public class SV2Room implements Serializable {
    /**
     * The class implements Serializable without declaring serialVersionUID, so the version is
     * computed from the class shape, and adding or removing fields changes it.
     */
    public String id;
    public String title;
    public String desc;
    public String teacherId;
    public eLectureStatus lectureStatus;
    public String startTime;
    public String endTime;
    public int attendeeTotal;
    public int attendeeIn;

    public String txGroupId;
    public String cloudRoomId;

    public int txWhiteBoardId;
    public String lectureId;

    public boolean mute;

    public boolean openWhiteBoard;
    public boolean canWhite;
    public boolean hasSubStream;  //是否打开教室的屏幕共享功能

    public boolean hasHand;
    public boolean hasSpeak;

    public boolean silentMode;

    public boolean filter2RecordAsZero;

    public String pullUrl;
    public String screenPullUrl;    //屏幕共享拉流地址

    public String teacherWyAccid;

}
