/*
 * Distinguishes the two kinds of picture material content: a frame and a background.
 */
package com.quanevan.service.apppages.model;

public enum ePictureContentType {
    PictureFrame,//素材-图片边框
    Background,//素材-学生作业的背景图
    ;
}
