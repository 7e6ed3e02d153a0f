/*
 * Interface constants naming the image, audio and video remark file types.
 */
package com.quanevan.service.social.model.course;

public interface eRemarkFileType {
     String image = "image";
     String audio = "audio";
    String video = "video";
}
