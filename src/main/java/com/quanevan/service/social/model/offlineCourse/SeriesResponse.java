/*
 * Paged series response: a list of Series beans plus total and count numbers. Series holds string
 * ids, titles and image URLs alongside int counts, creation value and institution id. Only the
 * list has accessors; everything else in Series is reached through plain getters and setters.
 */
package com.quanevan.service.social.model.offlineCourse;

import com.quanevan.service.common.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class SeriesResponse extends BaseResponse implements Serializable {

    /**
     * Null when the response omits it; no empty-list default is set.
     */
    private List<Series> seriesList ;
    /**
     * total and count are private with no accessors here, so only reflection-based mapping can
     * fill or read them.
     */
    private int total;
    private int count;

    public List<Series> getSeriesList() {
        return seriesList;
    }

    public void setSeriesList(List<Series> seriesList) {
        this.seriesList = seriesList;
    }

    /**
     * Serializable series bean; string fields default to null and int fields to 0 when absent.
     */
    public static class Series implements Serializable {

        /**
         * seriesId : Course1000
         * seriesTitle : 练字课
         * courseNumber : 31
         * createDate : 1458209391
         * instId : 1
         */

        private String seriesId;
        private String seriesTitle;
        private String seriesPhotoUrl;
        private String appTitlePhotoUrl;
        private String appBackPhotoUrl;
        /**
         * Parsed as int, for example 31 in the sample above.
         */
        private int courseNumber;
        /**
         * Held as an int; the sample value 1458209391 fits below Integer.MAX_VALUE, 2147483647.
         */
        private int createDate;
        /**
         * An int here, unlike the string instId fields in the music models.
         */
        private int instId;

        public String getSeriesId() {
            return seriesId;
        }

        public void setSeriesId(String seriesId) {
            this.seriesId = seriesId;
        }

        public String getSeriesTitle() {
            return seriesTitle;
        }

        public void setSeriesTitle(String seriesTitle) {
            this.seriesTitle = seriesTitle;
        }

        public String getSeriesPhotoUrl() {
            return seriesPhotoUrl;
        }

        public void setSeriesPhotoUrl(String seriesPhotoUrl) {
            this.seriesPhotoUrl = seriesPhotoUrl;
        }

        public String getAppTitlePhotoUrl() {
            return appTitlePhotoUrl;
        }

        public void setAppTitlePhotoUrl(String appTitlePhotoUrl) {
            this.appTitlePhotoUrl = appTitlePhotoUrl;
        }

        public String getAppBackPhotoUrl() {
            return appBackPhotoUrl;
        }

        public void setAppBackPhotoUrl(String appBackPhotoUrl) {
            this.appBackPhotoUrl = appBackPhotoUrl;
        }

        public int getCourseNumber() {
            return courseNumber;
        }

        public void setCourseNumber(int courseNumber) {
            this.courseNumber = courseNumber;
        }

        public int getCreateDate() {
            return createDate;
        }

        public void setCreateDate(int createDate) {
            this.createDate = createDate;
        }

        public int getInstId() {
            return instId;
        }

        public void setInstId(int instId) {
            this.instId = instId;
        }
    }
}
