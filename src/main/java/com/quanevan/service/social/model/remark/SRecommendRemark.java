/*
 * Serializable remark category that groups RecommendRemarkDet entries with its types, a total
 * count and a pull-down flag.
 */
package com.quanevan.service.social.model.remark;

import java.io.Serializable;
import java.util.ArrayList;

public class SRecommendRemark implements Serializable {

    public String categoryId;

    private String categoryName;

    public eRemarkCategoryType categoryType;

    public eRemarkType remarkType;

    public int total;

    public boolean isPullDown;

    /**
     * Entries of this category; total is a separate field and nothing in this class keeps it equal
     * to the list size.
     */
    public ArrayList<RecommendRemarkDet> remarkList;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
