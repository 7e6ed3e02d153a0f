/*
 * Picks a share's viewer by its content type: true means the share is a custom homework, a custom
 * task or its answer.
 */
package com.quanevan.tyty.inst.ui.recordshow;

import com.quanevan.service.common.model.eContentType;
import com.quanevan.service.social.model.SShare;

/**
 * Tells which viewer a share needs by its content type.
 */
public class ShareTypeChecker {

    /** A custom homework: a custom task or the answer to one. */
    public static boolean isCustomHomework(SShare share) {
        // A null share counts as not custom, so callers need no null check first.
        return share != null && (share.contentType == eContentType.CustomTask || share.contentType == eContentType.CustomAnswer);
    }
}
