/*
 * Argument for requesting a share URL, with one constructor per share kind. Task shares set a
 * content key and type, with an optional platform, and withTask can add a task id and workcell
 * type. Live-video shares set a student and lecture, and report shares set a student and report
 * id. resetPlatform replaces the platform before a later request.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.model.eContentType;

public class ShareUrlArgu {

    //分享任务（兼容老的）
    public String contentKey;
    public eContentType contentType;
    private eShareUrlType shareUrlType;
    private String taskId;
    private eWorkcellType workcellType;

    //分享使用
    public String sharePlatformType;

    //    分享视频使用
    private String studentId;
    private String lectureId;


    //    分享报告使用
    private String reportId;

    //分享任务
    public ShareUrlArgu(String contentKey, eContentType contentType, eShareUrlType shareUrlType) {
        this.contentKey = contentKey;
        this.contentType = contentType;
        this.shareUrlType = shareUrlType;
    }

    /**
     * Same as the three-argument task constructor, plus the share platform.
     */
    public ShareUrlArgu(String contentKey, eContentType contentType, String sharePlatformType, eShareUrlType shareUrlType) {
        this.contentKey = contentKey;
        this.contentType = contentType;
        this.sharePlatformType = sharePlatformType;
        this.shareUrlType = shareUrlType;
    }


    /**
     * Returns this so that it can be chained after a task-share constructor.
     */
    public ShareUrlArgu withTask(String taskId, eWorkcellType workcellType){
        this.taskId = taskId;
        this.workcellType = workcellType;
        return this;
    };


    /**
     * 分享直播视频
     */
    public ShareUrlArgu(eShareUrlType shareUrlType, String studentId, String lectureId) {
        // contentKey and contentType stay null for video shares.
        this.shareUrlType = shareUrlType;
        this.studentId = studentId;
        this.lectureId = lectureId;
    }


    /**
     * 分享学习报告
     */
    public ShareUrlArgu(String studentId, String reportId, eShareUrlType shareUrlType) {
        this.shareUrlType = shareUrlType;
        this.studentId = studentId;
        this.reportId = reportId;
    }

    public void resetPlatform(String plat){
        this.sharePlatformType = plat;
    }
}
