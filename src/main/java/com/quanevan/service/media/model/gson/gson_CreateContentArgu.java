/*
 * Builds a create-content argument. Each constructor makes a fresh _CreateContentArgu and fills a
 * different subset of its fields, leaving the rest null. The first three constructors key the
 * content to a lesson. The last one keys it to a target content instead and sets no lessonId.
 */
package com.quanevan.service.media.model.gson;

import com.quanevan.service.common.model.eContentAttributionType;
import com.quanevan.service.common.model.eContentType;

public class gson_CreateContentArgu  {


    public _CreateContentArgu ContentArgu;   //投放内容






    /**
     * Sets only lessonId, contentType and title. contentId, both target fields and the attribution
     * type stay null.
     */
    public gson_CreateContentArgu(String lessonId,eContentType contentType,String title){
        this.ContentArgu = new _CreateContentArgu();
        this.ContentArgu.lessonId = lessonId;
        this.ContentArgu.contentType = contentType;
        this.ContentArgu.title = title;
    }

    public gson_CreateContentArgu(String lessonId,eContentType contentType,String title,eContentAttributionType contentAttributionType){
        this.ContentArgu = new _CreateContentArgu();
        this.ContentArgu.lessonId = lessonId;
        this.ContentArgu.contentType = contentType;
        this.ContentArgu.title = title;
        this.ContentArgu.contentAttributionType = contentAttributionType;
    }

    /**
     * Same as the first constructor plus contentId. Its parameter order (String, String,
     * eContentType, String) is easy to confuse with the taskId constructor, which adds a fifth
     * parameter.
     */
    public gson_CreateContentArgu(String lessonId,String contentId,eContentType contentType,String title){
        this.ContentArgu = new _CreateContentArgu();
        this.ContentArgu.lessonId = lessonId;
        this.ContentArgu.contentType = contentType;
        this.ContentArgu.contentId = contentId;
        this.ContentArgu.title = title;
    }


    /**
     * taskId and targetContentType fill the target pair, and contenrId and contentType fill the
     * content pair.
     */
    public gson_CreateContentArgu(String taskId,eContentType targetContentType, String contenrId,eContentType contentType,String title){
        this.ContentArgu = new _CreateContentArgu();
        this.ContentArgu.targetContentId = taskId;
        this.ContentArgu.targetContentType = targetContentType;
        this.ContentArgu.contentId = contenrId;
        this.ContentArgu.contentType = contentType;
        this.ContentArgu.title = title;
    }


    /**
     * A non-static inner class, so each instance is tied to the enclosing gson_CreateContentArgu
     * whose constructor creates it.
     */
    public class _CreateContentArgu{

        public String       lessonId;     //课程id
        public eContentType contentType;  //所属内容类型

        public String       contentId;    //所属内容id

        public String       targetContentId;    //投放内容id
        public eContentType targetContentType;  //投放内容类型
        public eContentAttributionType      contentAttributionType;//课程类型

        public String       title;   //投放内容名称

    }

}
