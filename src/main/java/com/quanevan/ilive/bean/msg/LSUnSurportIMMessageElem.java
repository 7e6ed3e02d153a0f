/*
 * Placeholder element carrying no data and no SDK element, for kinds not otherwise wrapped.
 */
package com.quanevan.ilive.bean.msg;

/**
 * Stands for every element kind the course does not handle (file, group tips, merger).
 */
public class LSUnSurportIMMessageElem extends LSIMMessageElem {

    public LSUnSurportIMMessageElem() {
    }
}
