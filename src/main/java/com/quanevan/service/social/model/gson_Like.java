/*
 * Like is a non-static inner class, so building one needs a gson_Like; the eager field gives
 * callers one to fill.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.model.eContentType;

/**
 * Body of the Like call: {"Like":{...}}. Like is created eagerly so callers fill it directly.
 */
public class gson_Like {

    /**
     * Has a single constant, so option is either good or null.
     */
    public enum LIKE_OPTIONE {
        good
    }

    public Like Like = new Like();

    public class Like {
        public eActionType actionType;
        public eContentType contentType;
        public String shareId;
        public String mediaId;
        public String contentId;
        public String studentId;
        public int point;
        public LIKE_OPTIONE option;
    }
}
