/*
 * Word book type entry. hasSchoolBook and isMineBook compare wordBookType with the school and mine
 * constants. The constant is placed first in each comparison, so a null type gives false in both.
 */
package com.quanevan.service.media.model;

public class WordBookType {

    public static final String WORDBOOK_TYPE_MINE = "mine";
    public static final String WORDBOOK_TYPE_SCHOOL = "school";

    public String wordBookType; // mine, school,
    public String title; // 标题
    public boolean wordBookCategory; // if true 将跳转到具体的单词本分类

    public boolean hasSchoolBook(){
        if(WORDBOOK_TYPE_SCHOOL.equals(this.wordBookType)){
            return true;
        }

        return false;
    }
    public boolean isMineBook(){
        if(WORDBOOK_TYPE_MINE.equals(this.wordBookType)){
            return true;
        }

        return false;
    }
}
