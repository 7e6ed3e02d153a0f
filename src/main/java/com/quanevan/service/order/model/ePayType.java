package com.quanevan.service.order.model;

/**
 * Ways an order can be paid. The comments give the everyday name of each.
 */
public enum ePayType {
    ALiPay,         //支付宝
    WeChatPay,      //微信
    ReadyMoney,     //现金
    EBank,          //网银
    POS;            //pos机
}
