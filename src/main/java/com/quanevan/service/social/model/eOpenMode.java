/*
 * Enum of modes for opening content, with static predicates that test a mode by identity.
 * isOxfordType is true for any of the three oxford modes because it combines isOxfordLean,
 * isOxfordPreview and isOxfordTask.
 */
package com.quanevan.service.social.model;

public enum eOpenMode {
    normal,
    outTime,            //课外读物点击
    lectureBook,
    //点击课时内各种包括绘本，练习单,微课＋，微课 opendBook
    oxford, // 牛津分级读物,学习针对科目牛津分级读物的打开方式
    oxford_preview, //牛津分级读物预览,教师点击"布置任务"时选择牛津分级读物类目的打开方式
    oxford_task,    //教师布置的牛津分级读物
    preview,        //预览,教师点击重新布置时候预览作品
    task;           //教师布置任务的作品

    /**
     * 课外读物
     */
    public static boolean isOutTime(eOpenMode values) {
        return values == outTime;
    }


    /**
     * 教材 弹框
     */
    public static boolean isLectureBook(eOpenMode values) {
        return values == lectureBook;
    }

    /**
     * 是否牛津阅读站
     */
    public static boolean isOxfordType(eOpenMode openMode) {
        // Passing null returns false, since every helper compares with ==; normal, outTime,
        // lectureBook, preview and task are not oxford modes.
        return isOxfordLean(openMode) || isOxfordPreview(openMode) || isOxfordTask(openMode);
    }

    public static boolean isOxfordLean(eOpenMode openMode) {
        return openMode == oxford;
    }

    public static boolean isOxfordPreview(eOpenMode openMode) {
        return openMode == oxford_preview;
    }

    public static boolean isOxfordTask(eOpenMode openMode) {
        return openMode == oxford_task;
    }


}
