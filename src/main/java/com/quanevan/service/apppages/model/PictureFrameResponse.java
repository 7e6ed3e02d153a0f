/*
 * Response listing picture frames, each with a list of subassembly parts typed by
 * eSubassemblyType; a frame bean with no id is treated as the empty frame.
 */
package com.quanevan.service.apppages.model;

import android.text.TextUtils;

import com.quanevan.service.common.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PictureFrameResponse extends BaseResponse implements Serializable {

    public List<PictureFrameBean> pictureFrame;

    public static class PictureFrameBean implements Serializable {
        public String description;

        public String deleted;
        public String id;
        public String instId;
        public String isHide;
        public String parentId;
        public String snapshotUrl;
        public String sortWeight;
        public String userId;

        public List<PictureFrameSubassembly> pictureFrameSubassembly;

        /**
         * Builds the placeholder frame: id stays null, so isEmptyFrameBean returns true, while the
         * subassembly list is non-null and empty for code that iterates it.
         */
        public static PictureFrameBean createEmptyFrameBean() {
            PictureFrameBean bean = new PictureFrameBean();
            bean.pictureFrameSubassembly = new ArrayList<>();
            return bean;
        }

        public boolean isEmptyFrameBean() {
            // TextUtils.isEmpty treats both null and "" as empty, so a frame received with a blank
            // id counts as empty too.
            return TextUtils.isEmpty(this.id);
        }

        public static class PictureFrameSubassembly implements Serializable {
            public String description;
            public String fileType;
            public String id;
            public String pictureFrameId;
            public String srcOssUrl;
            public String subassemblyHigh;
            public eSubassemblyType subassemblyType;
            public String subassemblyWide;
            public String thumbnailUrl;

        }
    }


}
