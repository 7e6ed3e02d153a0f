/*
 * One media item of a verdict, with fileType as "image", "audio" or "video". The three-argument
 * constructor sets thumbnailUrl to "" rather than null, while the empty one leaves every String
 * but richText null.
 */
package com.quanevan.service.social.model.evaluatecenter;

public class VerdictImg {
    public String imgId;
    public String mediaUrl;
    public String thumbnailUrl;
    public String fileType;//"image"，"audio","video"
    public int deployId;

    public int imgIndex;//图片显示下标
    public String imgUrl;
    public String richText = "";
    public int verdictId;

    public VerdictImg(String imgId, String mediaUrl, String thumbnailUrl, String fileType) {
        this.imgId = imgId;
        this.mediaUrl = mediaUrl;
        this.thumbnailUrl = thumbnailUrl;
        this.fileType = fileType;
    }

    public VerdictImg(String imgId, String mediaUrl, String fileType) {
        this(imgId, mediaUrl, "", fileType);
    }

    public VerdictImg() {
    }
}
