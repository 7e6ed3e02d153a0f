package com.quanevan.service.social.model;

/**
 * 得分说明界面具体类型
 */
public enum eScoreTipType {
    /**
     * Selects which score explanation screen to show for a task category.
     */
    userContent, //课内问答 课后训练
    lecture, //口语 朗读
}
