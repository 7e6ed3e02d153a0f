/*
 * Wrapper nesting a RemarkDelArgu under the public field RemarkDelArgu.
 */
package com.quanevan.service.social.model.remark;

public class gson_RemarkDelArgu {

    public RemarkDelArgu RemarkDelArgu;

    public gson_RemarkDelArgu(RemarkDelArgu remarkDelArgu) {
        this.RemarkDelArgu = remarkDelArgu;
    }
}
