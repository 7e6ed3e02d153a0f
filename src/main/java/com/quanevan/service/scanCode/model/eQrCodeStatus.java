package com.quanevan.service.scanCode.model;

public enum eQrCodeStatus {
    create,    //创建
    waiting,   //等待客户端扫码
    done,      //扫码完毕
    cancel,    //取消扫码
    fail,      //登录失败
    expired;   //已过期
}
