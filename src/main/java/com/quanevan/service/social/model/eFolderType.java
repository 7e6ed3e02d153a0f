/*
 * Enum of eight folder kinds covering institution resources, class-shared lists and one-to-one
 * resource lists.
 */
package com.quanevan.service.social.model;

public enum eFolderType {
    inst_content_folder,        // 机构资源列表
    group_book_folder,        // 班级共享列表（教材、词汇册）
    group_courseware_folder,  // 班级共享列表（课件）
    my_book_folder,             // 一对一资源列表（教材、词汇册）
    my_video_folder,            // 一对一共享列表（视频）
    my_slide_folder,            // 一对一共享列表（有声绘本）
    my_audio_folder,
    my_dubbing_folder,
}
