/*
 * Per-day request argument for a custom serial task, built from an STaskSetting and a day index,
 * with enum values turned into strings.
 */
package com.quanevan.service.social.model;

import android.text.TextUtils;

import com.quanevan.service.media.model.PagePointReadItemArgus;
import com.quanevan.service.media.model.WordItem;

import java.util.List;

public class SerialCustomSettingArgu {
    public String id;
    public int dayIndex;
    public String contentId;
    public String wordbookId;
    public String contentType;
    public String lessonId;                 //当contentType为EduBook则有值
    public String taskType;

    public boolean pageAssign;                  //是否点读
    public Integer[] contentIndexs;             //子课时
    public List<WordItem> wordItems;
    public int cycle;
    public List<PagePointReadItemArgus> workReadItems;


    public SerialCustomSettingArgu(){}
    /**
     * settings.contentType must be non-null because toString is called on it. A null taskType
     * leaves taskType null. lessonId is set only when non-empty. The arrays and lists are shared
     * with the setting, not copied.
     */
    public SerialCustomSettingArgu(STaskSetting settings, int day){
        id = settings.id;
        dayIndex = day;


        contentId = settings.contentId;
        wordbookId = settings.wordbookId;
        contentType = settings.contentType.toString();

        //睿课的话，给当前课程的lessonId
        if (!TextUtils.isEmpty(settings.lessonId)) {
            lessonId = settings.lessonId;
        }
        if (settings.taskType != null){
            taskType = settings.taskType.toString();
        }

        pageAssign = settings.pageAssign;
        contentIndexs = settings.contentIndexs;
        wordItems = settings.wordItems;
        cycle = settings.cycle;
        workReadItems = settings.workReadItems;

    }
}
