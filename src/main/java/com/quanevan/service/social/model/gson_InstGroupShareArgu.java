/*
 * Wrapper with an eagerly created inner argument. Its fields are private and have setters only, so
 * callers fill it through the setters and only a reflective serializer reads the values back.
 */
package com.quanevan.service.social.model;

/**
 * Body of GroupShares/Sort: {"InstGroupShareArgu":{groupId, shareId, index, mediaType}}.
 */
public class gson_InstGroupShareArgu {

    public InstGroupShareArgu InstGroupShareArgu = new InstGroupShareArgu();

    public static class InstGroupShareArgu {
        private String groupId;
        private String shareId;
        /**
         * index is text, not a number, so callers pass it already formatted.
         */
        private String index;
        private eQueryMeidaType mediaType;

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setShareId(String shareId) {
            this.shareId = shareId;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public void setMediaType(eQueryMeidaType mediaType) {
            this.mediaType = mediaType;
        }
    }
}
