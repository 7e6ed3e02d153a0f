/*
 * Task-type constants, each carrying an index, with lookups for a display name and a default cover
 * drawable.
 */
package com.quanevan.service.media.model;

import com.quanevan.service.R;

import solid.ren.skinlibrary.b.i;

public enum eTaskType {


    unknown,
    all,
    listen(0),//听说   0
    read(1),//阅读     1
    chatProduction(2),//闭卷   2
    record(3),//录音跟读 3
    word(4),//词卡记忆 4
    spell(5),//看词拼读 5
    practice(6),//口语实践 6
    custom(7),//自定义 7
    video(8),//微课 8
    exam(9),//在线考试 9
    examinationPaper(10),//试卷 10
    dubbing(11),//绘本配音
    workbook,// 练习册
    lecture,// 系列课-教师上课
    book
    ;


    /**
     * Constants declared without an argument (unknown, all, workbook, lecture, book) keep this
     * default of 20. The field is public and not final.
     */
    public int index = 20;

    eTaskType()
    {
    }
    eTaskType(int index)
    {
        this.index = index;
    }

    /**
     * A null type yields the empty string; any other type yields the result of i.a for the
     * constant.
     */
    public static String getTypeName(eTaskType type){
        return type != null?i.a(type):"";
    }

    /**
     * word gets the word cover, and video or custom get the custom-task cover. Anything else, null
     * included, keeps the default book portrait.
     */
    public static int getDefaultImageId(eTaskType eTaskType) {

        int defaltImageId = R.drawable.ls_book_default_portrait;

        if (eTaskType == word) {
            defaltImageId = R.drawable.ls_word_cover;
        } else if (eTaskType == video || eTaskType == custom) {
            defaltImageId = R.drawable.ls_custom_task_cover;
        }
        return defaltImageId;
    }

}
