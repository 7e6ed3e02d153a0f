package com.quanevan.service.social.model;

/**
 * Origin of a task: app, live-class tasks, or H5 pages.
 */
public enum eSourceType {
    app,// 普通来源，非直播任务
    ugc, // 直播课任务
    H5//h5来源
}
