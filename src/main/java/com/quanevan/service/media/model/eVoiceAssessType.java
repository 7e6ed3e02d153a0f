package com.quanevan.service.media.model;

public enum eVoiceAssessType {

    none,      //不做处理 表示选择了作品
    ok,  //直接评测

    page_text_over_300, //页和文本长度超过300
    /**
     * The semicolon after the last constant lets members be added below it.
     */
    book_partly_match//书籍部分匹配
;
}
