/*
 * Usage record for one content item and date, holding durations in seconds for each study
 * activity, word-practice counts, book and lesson identity and AGC counts. Duration fields all
 * start at 0 when not set.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.model.eContentType;

public class SUsage {
    // 阅读、快乐听、录音、配音时长, AGC时长, 阅读随堂考时长, 阅读试评时长, 脱口秀试评时长, 拼读试评时长，单词本学习时长, 单词本练习时长
    // unit: 秒
    public int readDur;
    public int listenDur;
    public int recordDur;
    public int dubbingDur;
    public int agcDur;
    public int examDur;
    public int examinationPaperDur;
    public int wordPracticeDur;
    public int wordBookDur;
    //单词练习
    public int wordPracticeWords;
    public int wordPracticeNum;
    public int wordPracticeQuestionNum;

    //绘本信息
    public long bookId;
    public String bookTitle;

    //课程信息
    public long lessonId;
    public String lessonTitle;
    //AGC
	public int agcNum;

    public String contentId;            //绘本或套课id
    public eContentType contentType;    //绘本或套课

    public String date;
}
