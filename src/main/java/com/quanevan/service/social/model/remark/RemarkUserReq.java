/*
 * Request payload for one user remark, holding its content, remark type, category type and comment
 * type.
 */
package com.quanevan.service.social.model.remark;

import com.quanevan.service.utils.StringUtils;

public class RemarkUserReq {
    public String content;

    public eRemarkType remarkType;

    public eRemarkCategoryType categoryType;

    public eCommentType commentType;

    /**
     * Content is encoded here, so callers pass plain text and the public field then holds the
     * encoded form.
     */
    public RemarkUserReq(String content, eRemarkType eTemRemarkType, eRemarkCategoryType eTemArgusType, eCommentType eTemCommentType) {
        this.content = StringUtils.encode(content);
        this.remarkType = eTemRemarkType;
        this.categoryType = eTemArgusType;
        this.commentType = eTemCommentType;
    }
}
