package com.quanevan.service.social.model;

/**
 * Forms a task answer can take; photo means a picture plus a recording.
 */
public enum eAnswerType {
    status, // 完成状态
    record, // 录音
    text, // 文字
    photo, // 图片录音
    custom,
}
