package com.quanevan.service.social.model;

/**
 * Whose orders to list: the user's own or the institution's.
 */
public enum eOrdersType {
    Mine,//我的订单
    Inst,//机构订单

}
