/*
 * Eager wrapper whose static nested argument has private fields with setters only; any field not
 * set stays null.
 */
package com.quanevan.service.social.model;

/**
 * Body of ShareAudit: {"ShareAuditArgu":{shareId, auditStatusType, instId, userId}}.
 */
public class gson_ShareAuditArgu {

    public ShareAuditArgu ShareAuditArgu = new ShareAuditArgu();

    /**
     * Being static nested, it can also be built on its own without a gson_ShareAuditArgu.
     */
    public static class ShareAuditArgu {
        private String shareId;
        private eAuditStatusType auditStatusType;
        /**
         * instId and userId are plain strings stored unchanged.
         */
        private String instId;
        private String userId;

        public void setShareId(String shareId) {
            this.shareId = shareId;
        }

        public void setAuditStatusType(eAuditStatusType auditStatusType) {
            this.auditStatusType = auditStatusType;
        }

        public void setInstId(String instId) {
            this.instId = instId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
