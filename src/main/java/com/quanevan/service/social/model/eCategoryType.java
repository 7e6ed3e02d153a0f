package com.quanevan.service.social.model;

/**
 * Category scopes for catalogue queries. Per the notes below, exam_inst returns work counts, while
 * exam_inst_all and music_inst_all do not.
 */
public enum eCategoryType {
    book_inst,               // 机构内容管理中的（教材，献礼教材，词汇专项练习） 用于统计教材下的Lessons和Classes
    book_inst_all,           // 教学版（Book，Music） ，获取教材，乐谱目录
    book_public,             // 公版，获取各老师分享的教材，乐谱目录
    exam_inst_all,           // 机构内容管理中的录制试卷（PhotoMix），获取试卷目录，这个类型没有作品
    exam_inst,           //机构内容管理中点击趣味试卷每个tab按钮，获取试卷目录，这个类型有作品数
    music_inst_all,          // 天体乐队，获取乐器分类目录，乐器资源无作品数
    // 机构内容中的课件类型
    courseware_inst_all,
    //创意空间 作品分类
    creative_area_all,
    //学校内容管理中的词汇册（word_book）
    word_book_school,
    //公版的词汇册 （public_word_book）
    word_book_public,
    //pad端的词汇练习 （word_book_set）
    word_book_set,
    //趣味配音pad
    dubbing_inst,

    //pad 课件列表筛选用
    courseware_all,
}
