/*
 * Wrapper nesting a RemarkCategoryArgu under a private field of the same name, set only by the
 * constructor.
 */
package com.quanevan.service.social.model.remark;

public class gson_RemarkCategoryArgu {

    private RemarkCategoryArgu RemarkCategoryArgu;

    public gson_RemarkCategoryArgu(RemarkCategoryArgu RemarkArgu) {
        this.RemarkCategoryArgu = RemarkArgu;
    }
}
