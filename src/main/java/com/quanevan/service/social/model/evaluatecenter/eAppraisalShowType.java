/*
 * The five ways an appraisal result can be shown, from a progress bar to the raw value the user
 * entered.
 */
package com.quanevan.service.social.model.evaluatecenter;

public enum  eAppraisalShowType {
    nProgress,//>进度
    percentileLevel,//>百分制等级，分数（最高100，最低60，5个等级）
    starLevel,//>星级，最多显示5颗星（由填写进来的数字区分）
    descPercentile,//>百分制分数（最高100，最低60）
    inputValue//>填写显示数据（根据用户填写进来的数字显示）
}
