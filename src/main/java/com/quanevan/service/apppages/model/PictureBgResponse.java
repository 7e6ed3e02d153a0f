/*
 * Response listing background pictures; each PictureBgBean keeps every field, including sizes,
 * flags and sort weight, as a String, and both classes are Serializable.
 */
package com.quanevan.service.apppages.model;

import com.quanevan.service.common.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class PictureBgResponse extends BaseResponse implements Serializable {

    /**
     * Serializing the response also needs the runtime List implementation to be serializable.
     */
    public List<PictureBgBean> background;

    public static class PictureBgBean implements Serializable {
        public String backgroundHigh;
        public String backgroundWide;
        public String description;

        public String deleted;
        public String fileType;
        public String id;
        public String instId;
        public String isHide;
        public String parentId;
        public String sortWeight;
        public String srcOssUrl;
        public String thumbnailUrl;
        public String userId;

    }
}
