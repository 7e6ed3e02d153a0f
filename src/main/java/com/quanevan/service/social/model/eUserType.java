package com.quanevan.service.social.model;

/**
 * 用户类型
 * TYPE_ALL 全部用户
 * TYPE_FORMAL 正式用户
 * TYPE_AUDITION 试听用户
 * TYPE_BOTH 正式/试听用户
 */
public enum eUserType {

    /**
     * mType is a string code that currently equals the ordinal (for example, TYPE_BOTH is "2");
     * keep the two in step when reordering.
     */
    TYPE_FORMAL("0"), TYPE_AUDITION("1"), TYPE_BOTH("2"),TYPE_ALL("3");

    public String mType;


    eUserType(String type) {
        this.mType = type;

    }
}
