/*
 * Groups a content id and type, personal and record types, and user and group id lists in an
 * eagerly created inner object. Both lists start null until assigned.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.model.eContentType;
import com.quanevan.service.social.model.course.eRecordType;

import java.util.List;

public class gson_ContentBindUserArgu {

    public ContentBindUserArgu ContentBindUserArgu = new ContentBindUserArgu();


    public class ContentBindUserArgu {
        public ePersonalType personalType;
        public String contentId;
        public eContentType contentType;
        public List<String> userIds;
        public List<String> groupIds;
        public eRecordType recordType;
    }
}
