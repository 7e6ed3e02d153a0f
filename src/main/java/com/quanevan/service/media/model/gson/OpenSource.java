/*
 * Describes an opened content source by id, exam URL, content type, book type and a stored flag.
 * isOpwType and isCourseOpwType partly derive their answer from the content type, while equals and
 * hashCode compare the raw fields. As a result, two objects whose isOpwType() both return true can
 * still be unequal.
 */
package com.quanevan.service.media.model.gson;

import com.quanevan.service.common.model.eContentType;
import com.quanevan.service.social.model.eBookType;

import java.util.Objects;

public class OpenSource {

    private String id ;

    private String examUrl;


    private eContentType  contentType;

    private eBookType bookType;

    private boolean isOpwType ;


    /**
     * True when the stored flag is set or the content type is one of the two series-course types.
     * For those types, setOpwType(false) does not change this result.
     */
    public boolean isOpwType() {
        return isOpwType || contentType== eContentType.SeriesCourseLecture || contentType== eContentType.SeriesCourseContent;
    }

    public boolean isCourseOpwType(){
        return contentType== eContentType.SeriesCourseLecture || contentType== eContentType.SeriesCourseContent;
    }

    public void setOpwType(boolean opwType) {
        isOpwType = opwType;
    }

    public String getExamUrl() {
        return examUrl;
    }

    public void setExamUrl(String examUrl) {
        this.examUrl = examUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public eContentType getContentType() {
        return contentType;
    }

    public void setContentType(eContentType contentType) {
        this.contentType = contentType;
    }

    public eBookType getBookType() {
        return bookType;
    }

    public void setBookType(eBookType bookType) {
        this.bookType = bookType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OpenSource source = (OpenSource) o;
        if (!Objects.equals(id, source.id)) return false;
        if (!Objects.equals(contentType, source.contentType)) return false;
        if (!Objects.equals(bookType, source.bookType)) return false;
        if (!(isOpwType == source.isOpwType)) return false;
        return Objects.equals(examUrl, source.examUrl);
    }

    @Override
    public int hashCode() {
        // If any of the four reference fields is null, the hash is 0. Equal objects still hash
        // alike, because equals requires all five fields to match.
        if (id == null || contentType == null || bookType == null || examUrl == null) {
            return 0;
        }
        // Example: setting the flag adds 1 to the sum. The int addition wraps silently on
        // overflow.
        return id.hashCode() + contentType.hashCode() + bookType.hashCode() + examUrl.hashCode() + (isOpwType ? 1 : 0);
    }
}
