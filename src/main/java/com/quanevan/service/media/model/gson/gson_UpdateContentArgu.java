/*
 * Builds an update-content argument holding a nested _ContentArgu filled from the constructor
 * parameters.
 */
package com.quanevan.service.media.model.gson;

import com.quanevan.common.cominterface.iNoObfuscateMember;
import com.quanevan.service.common.model.eContentAttributionType;
import com.quanevan.service.common.model.eContentType;

public class gson_UpdateContentArgu implements iNoObfuscateMember {




    public _ContentArgu ContentArgu;   //投放内容

    /**
     * Delegates with contentId and contentAttributionType set to null. The primitive isPublic is
     * boxed, so it is never null on this path.
     */
    public gson_UpdateContentArgu(String targetContentId,eContentType targetContentType,String title,boolean isPublic){
        this(targetContentId,null,targetContentType,title,isPublic,null);
    }

    /**
     * targetContentId lands in id, and targetContentType in contentType. A null isPublic is kept
     * as null, which a primitive field could not hold.
     */
    public gson_UpdateContentArgu(String targetContentId,String contentId,eContentType targetContentType,String title,Boolean isPublic,eContentAttributionType contentAttributionType){
        this.ContentArgu = new _ContentArgu();
        this.ContentArgu.id = targetContentId;
        this.ContentArgu.contentId = contentId;
        this.ContentArgu.contentType = targetContentType;
        this.ContentArgu.title = title;
        this.ContentArgu.isPublic = isPublic;
        this.ContentArgu.contentAttributionType = contentAttributionType;
    }

    public class _ContentArgu{

        public String       id;
        public eContentType contentType;

        public eContentAttributionType contentAttributionType;

        public String       contentId;

        public String       title;              //投放内容名称
        public Boolean isPublic;
    }

}
