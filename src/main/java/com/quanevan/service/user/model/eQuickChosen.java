package com.quanevan.service.user.model;

/**
 * The names todayfollowedUp and unfollowedUp match strings in eTraceManagerArg.
 */
public enum  eQuickChosen {
    all, //全部
    todayfollowedUp,//当天试听转化
    unfollowedUp,//逾期转化
    futurefollowedUp,//未来试听
    noConversion,//未转化
    todayNew,//当天新名单
    weekNew,//近1周新名单
    monthNew,//近一月新名单
    recycle,//已回收

}
