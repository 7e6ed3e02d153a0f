package com.quanevan.service.media.model;

/**
 * Word book entry. wordsCount is a plain integer count.
 */
public class WordBook {
    public int id;
    public String title;//标题
    public int wordsCount;//单词数量
    public eLearnStatus learnStatus;//学习状态
    public boolean completed;//已完成
    public String snapshotUrl;//封面
    public boolean selected;//是否已选中，只做前端显示用
}
