package com.quanevan.service.social.model.evaluatecenter;

/**
 * Constant names are the wire values, so do not rename them.
 */
public enum  eReportShowType {
    avgPercentage,//均值百分制分数（最高100，最低60）
    contentLevel,//内容的等级，分数（最高100，最低60）
    starPicture,//星级表示（最多显示5颗星），用于整个评估的描述
    descContent,//用户填入的描述内容
    sectionValue//用户填入的数字
}
