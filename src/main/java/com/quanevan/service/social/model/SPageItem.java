/*
 * Describes one page item of media with text, a thumbnail and optional frame images. getUrl
 * chooses the playable address: the transcoded output when it is ready, otherwise the source.
 * checkValid requires a content URL only for the two photo page types.
 */
package com.quanevan.service.social.model;

import android.text.TextUtils;

import com.quanevan.service.media.model.eFileType;
import com.quanevan.service.media.model.eMediaStatus;

public class SPageItem {
      
    public String contentUrl;

    public String thumbnailUrl;
 
    public eFileType fileType;
 
    public String content;
 
    public String id;
 
    public String imgBian;
 
    public String imgBianTop;
 
    public String imgBgUrl;
 
    public String srcOssUrl;

 
    /**
     * Private, so it is read only through getUrl and isTranscodeDone.
     */
    private String outOssUrl;

 
    public eMediaStatus status;


    //转码完成走outOssUrl, 否则走srcOssUrl
    public String getUrl(){
        // With status done and outOssUrl "o" the result is "o". With any other status it returns
        // srcOssUrl, which may itself be null.
        return isTranscodeDone() ? outOssUrl : srcOssUrl;
    }

    public boolean isTranscodeDone(){
        return !TextUtils.isEmpty(this.outOssUrl) && this.status!=null && this.status == eMediaStatus.done;
    }

    public boolean hasFrame() {
        // True if any one of the three frame image fields is non-empty.
        return !TextUtils.isEmpty(imgBian) || !TextUtils.isEmpty(imgBianTop) || !TextUtils.isEmpty(imgBgUrl);
    }

    /**
     * 校验完整性
     * */
    public boolean checkValid() {
        // PagePhoto and PagePhotoMix fail when contentUrl is null or empty. Every other type,
        // including a null fileType, passes.
        if (this.fileType== eFileType.PagePhoto) {
            if (this.contentUrl != null && !TextUtils.isEmpty(this.contentUrl)) {
                return true;
            } else {
                return false;
            }
        } else if (this.fileType== eFileType.PagePhotoMix) {
            if (this.contentUrl != null && !TextUtils.isEmpty(this.contentUrl)) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }


}
