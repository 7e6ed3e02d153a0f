/*
 * Parameters for a share request: what is shared, how, and to where. Both factories fill mediaId,
 * shareType, contentType, destId and index, always setting index to ALL_BOOKS_AREA. Neither
 * factory sets categoryId, and shareGroupType keeps its myFolder default.
 */
package com.quanevan.service.media.model;

import com.quanevan.service.common.model.eContentType;
import com.quanevan.service.social.model.eShareGroupType;

public class ShareOption {

    public enum eShareType{
        all,
        friend,
        group,
        product_category,
        courseware_inst
    }

    /**
     * Value placed in index by both factories.
     */
    public static final String ALL_BOOKS_AREA = "0";

    public eContentType contentType = null;
    public String mediaId;
    public String index;
    public String categoryId;
    /**
     * Null until set, unlike shareGroupType, which has a default.
     */
    public eShareType shareType = null;
    public eShareGroupType shareGroupType = eShareGroupType.myFolder;
    public String destId;

    /**
     * The caller chooses shareType and destId, and index is still set to ALL_BOOKS_AREA.
     */
    public static ShareOption createShareOptionNotToReadingArea(String mediaId,
                                                                eShareType shareType,
                                                                eContentType contentType,
                                                                String destId){
        ShareOption shareOption = new ShareOption();
        shareOption.mediaId = mediaId;
        shareOption.shareType = shareType;
        shareOption.index = ShareOption.ALL_BOOKS_AREA;
        shareOption.contentType = contentType;
        shareOption.destId = destId;
        return shareOption;
    }

    /**
     * Fixes shareType to courseware_inst and destId to "0", so only the media and its content type
     * vary.
     */
    public static ShareOption createOptionShare2SchoolStore(String mediaId, eContentType contentType) {
        ShareOption shareOption = new ShareOption();
        shareOption.mediaId = mediaId;
        shareOption.shareType = eShareType.courseware_inst;
        shareOption.index = ShareOption.ALL_BOOKS_AREA;
        shareOption.contentType = contentType;
        shareOption.destId = "0";
        return shareOption;
    }

}
