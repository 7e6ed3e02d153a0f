/*
 * Wrapper that nests a MarkUsedCount under the public field RemarkUseCountArgu.
 */
package com.quanevan.service.social.model.remark;

public class gson_MarkUsedCount {

    public MarkUsedCount RemarkUseCountArgu;

    public gson_MarkUsedCount(MarkUsedCount remarkUseCountArgu) {
        this.RemarkUseCountArgu = remarkUseCountArgu;
    }
}
