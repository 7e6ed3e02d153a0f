// Stand-in for Tencent IM SDK V2 (com.tencent.imsdk.v2): V2TIMImageElem, an image element with the
// local path of the sent picture and its list of server copies (original, large, thumbnail).
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMImageElem extends V2TIMElem {

    public static final int V2TIM_IMAGE_TYPE_ORIGIN = 0;
    public static final int V2TIM_IMAGE_TYPE_THUMB = 1;
    public static final int V2TIM_IMAGE_TYPE_LARGE = 2;

    /** One stored copy of the image. */
    public static class V2TIMImage {
        private String uuid;
        private int type;
        private int size;
        private int width;
        private int height;
        private String url;

        public V2TIMImage() {
        }

        public V2TIMImage(String uuid, int type, int size, int width, int height, String url) {
            this.uuid = uuid;
            this.type = type;
            this.size = size;
            this.width = width;
            this.height = height;
            this.url = url;
        }

        public String getUUID() {
            return uuid;
        }

        /** One of the V2TIM_IMAGE_TYPE_* values. */
        public int getType() {
            return type;
        }

        /** Bytes. */
        public int getSize() {
            return size;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public String getUrl() {
            return url;
        }
    }

    private String path;
    private final List<V2TIMImage> imageList = new ArrayList<>();

    public V2TIMImageElem() {
    }

    public V2TIMImageElem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public List<V2TIMImage> getImageList() {
        return imageList;
    }

    public void addImage(V2TIMImage image) {
        imageList.add(image);
    }
}
