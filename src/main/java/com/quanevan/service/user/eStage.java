package com.quanevan.service.user;

/**
 * 线索分阶段
 */
public enum eStage {

    //建立关系
    buildRelationship,
    //意向确定
    confirmIntention,
    //已约到校
    promiseToVisit,
    //已约试听
    bookingAudition,
    //已完成试听
    completeAudition,
    //已完成缴费
    completePayment;

}
