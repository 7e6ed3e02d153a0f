/*
 * Exposes the logo's click behaviour as a type string and a target link.
 */
package com.quanevan.service.apppages.model;

public interface iMainCustomConfigInterface {
    String getLogoClickType();//logo跳转类型

    String getLogoClickUrl();//logo跳转链接
}
