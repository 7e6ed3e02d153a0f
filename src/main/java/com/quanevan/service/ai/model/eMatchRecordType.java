package com.quanevan.service.ai.model;

/**
 * Kind of match record: pairing, teaching or practice mode.
 */
public enum eMatchRecordType
{
    AiUserMatch,// 撮合模式
    LearningModel,  // 授课模式
    PracticeMode,  //  练习模式

}
