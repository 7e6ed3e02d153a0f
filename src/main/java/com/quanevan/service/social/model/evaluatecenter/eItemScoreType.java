package com.quanevan.service.social.model.evaluatecenter;

/**
 * Constant names are the wire values, so do not rename them.
 */
public enum  eItemScoreType {
    percentage,//输入分数（百分制，最高100，最低60）
    normValue,//输入数字（0~N）
    starLevelValue,//输入星数（0~5颗星）
    numberInteger,//选择数字（整数）
    numberFloat;//选择数字（小数）
}
