/*
 * Serializable remark entry shown in recommendation lists; its content is stored encoded, with
 * setContent encoding through StringUtils and getContent decoding on each read.
 */
package com.quanevan.service.social.model.remark;

import com.quanevan.service.utils.StringUtils;

import java.io.Serializable;

public class RecommendRemarkDet implements Serializable {

    public String remarkId;

    public String instId;

    public String categoryId;
    public eRemarkCategoryType categoryType;

    public eCommentType commentType;

    /**
     * Private so the encoded form is reached only through the accessors, while every other field
     * is public and set directly.
     */
    private String content;

    public String useCount;

    public String sortWeight;

    public eRemarkType remarkType;

    public eRemarkSource sourceRemark;

    public String userId;

    public String hasCommend;

    public boolean deleted;

    public boolean isSelected;

    /**
     * Leaves every other field at its default, null for objects and false for the two flags.
     */
    public RecommendRemarkDet(String categoryId, eRemarkCategoryType categoryType) {
        this.categoryId = categoryId;
        this.categoryType = categoryType;
    }

    public RecommendRemarkDet() {
    }

    public String getContent() {
        return StringUtils.decode(content);
    }

    public void setContent(String content) {
        this.content = StringUtils.encode(content);
    }
}
