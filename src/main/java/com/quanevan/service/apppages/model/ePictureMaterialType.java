package com.quanevan.service.apppages.model;

/**
 * Which image slot of a series course a picture fills; there is one constant per role.
 */
public enum ePictureMaterialType {
    courseSeriesPhoto,//系列课程大照片
    courseSeriesTitlePhoto,//系列课程小照片
    courseSeriesBackPhoto,//系列课程背景照片
    courseEnterPhoto,//底部进入图片
    courseSnapshotPhoto,//系列课程课程中每小节的截微图片
    categoryCoverPhoto,//第三级目录封面图
    ;
}
