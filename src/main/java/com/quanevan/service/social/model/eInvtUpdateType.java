/*
 * Two-value enum telling an update whether to overwrite or to append.
 */
package com.quanevan.service.social.model;

public enum eInvtUpdateType {
    set, // 覆盖
            append, // 追加

}
