/*
 * One media item of a report deploy section, typed by eRemarkFileType and linked by deployId and
 * verdictId; richText starts as "" rather than null.
 */
package com.quanevan.service.social.model.evaluatecenter;

import com.quanevan.service.social.model.course.eRemarkFileType;

public class DeployImg {
    public int deployId;
    public int imgId;
    public eRemarkFileType fileType;
    public String imgUrl;
    public String thumbnailUrl;
    public String mediaUrl;
    public int imgIndex;//图片显示下标
    public String richText = "";
    public int verdictId;
}
