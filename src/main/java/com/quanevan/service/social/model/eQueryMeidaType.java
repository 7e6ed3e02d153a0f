package com.quanevan.service.social.model;

/**
 * 查询内容类型
 */
public enum eQueryMeidaType {
    /**
     * Reordering these constants changes ordinal() and values() order, so new media types go after
     * unaudited.
     */
    all,//全部
    book,//非打卡
    story,
    lesson,
    knowledge,
    quide,
    lulaby,
    workcell,
    show,
    show_lesson,//神奇动画秀-课程,会包含动画配音
    show_lesson_agc,//agc课程制作
    lesson_ppt,
    product,//阅读成果
    agc,
    ugc,
    dubbing,//官方配音教材
    examinationPaper,//试卷或测验
    solvent,//提分卷
    show_tutorial,//神奇动画秀--动画教程
    show_music,//神奇动画秀-作品-背景音乐
    unaudited,//待审核作品
    ;
}
