/*
 * Thirteen activation-code origin constants; the gson_CreateActiveCodeArgu factories take one when
 * building an ActiveCodeArgu.
 */
package com.quanevan.service.media.model.gson;

/**
 * 描述：激活码来源
 */
public enum eActiveOrigin {

    other,
    paidBook,
    group,
    workcell,
    opusShow,
    listenTrain,
    myAllOpus,
    favoriteOpus,
    course,
    yxMail,
    miniProgram,
    bookMark,
    baseLearnArea;
}
