/*
 * Builds a Chinese-word image-upload argument. A static factory creates the nested
 * ChineseWordUploadImageArgu and stores it in the field named ChineseWordUsageRecordArgu.
 */
package com.quanevan.service.media.model;

public class gson_ChineseWordUploadImageArgu {
    public  ChineseWordUploadImageArgu ChineseWordUsageRecordArgu ;


    /**
     * Passes contentId and hasPicture through, and hands lessonId on as the constructor's third
     * argument.
     */
    public static gson_ChineseWordUploadImageArgu  createArgu(int contentId, boolean hasPicture, String lessonId) {
        gson_ChineseWordUploadImageArgu gsonChineseWordUploadImageArgu = new gson_ChineseWordUploadImageArgu();
        gsonChineseWordUploadImageArgu.ChineseWordUsageRecordArgu = new ChineseWordUploadImageArgu(contentId, hasPicture, lessonId);
        return gsonChineseWordUploadImageArgu;
    }

    /**
     * A static nested class, so it can be created without an instance of the enclosing class.
     */
    public static class ChineseWordUploadImageArgu {

        private int contentId ;

        private String pictureUrl ;

        private boolean hasPicture ;

        /**
         * Parameter order is contentId, hasPicture, pictureUrl, which differs from the order the
         * fields are declared in.
         */
        public ChineseWordUploadImageArgu(int contentId, boolean hasPicture, String pictureUrl) {
            this.contentId = contentId;
            this.hasPicture = hasPicture;
            this.pictureUrl = pictureUrl;
        }

        public int getContentId() {
            return contentId;
        }

        public void setContentId(int contentId) {
            this.contentId = contentId;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }

        /**
         * The getter name is the field name with an is prefix; it returns the stored flag.
         */
        public boolean isHasPicture() {
            return hasPicture;
        }

        public void setHasPicture(boolean hasPicture) {
            this.hasPicture = hasPicture;
        }
    }
}
