/*
 * Holds one task's settings as a serializable response model, built mostly through static
 * factories instead of being filled field by field. The createTask variants and
 * createEmptyClassTask give created tasks an enabled state, a count of 1 and a 365-day period,
 * while initTaskSetting and defaultCount set per-type defaults with a one-day period.
 * createSTaskSetting maps a downloaded task and its element into a setting, and copy and clone
 * produce duplicates that differ in depth and coverage. SerialCustomSettingArgu reads the content,
 * lesson, word and point-read fields from here to build per-day request arguments.
 */
package com.quanevan.service.social.model;

import android.text.TextUtils;

import com.quanevan.service.common.BaseResponse;
import com.quanevan.service.common.model.eContentType;
import com.quanevan.service.media.model.ExtendConfig;
import com.quanevan.service.media.model.PagePointReadItemArgus;
import com.quanevan.service.media.model.SElement;
import com.quanevan.service.media.model.WordItem;
import com.quanevan.service.media.model.eTaskType;
import com.quanevan.service.utils.ArrayUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 任务设置
 * taskType： 任务类型
 * contentId： 绘本id或睿课id
 * taskCount：总共做的次数
 * period： 间隔时间
 * enabled：是否可用
 * lessonId： 睿课Id
 * lessonCount：课程数量（睿课--从startLesson开始终点endLesson为止）
 * lessonPos：开始课程坐标（睿课）
 * lessonTitle: 睿课title
 * endLessonTitle: 结束课程title
 * days：从startLesson到endLesson一共数节课
 *
 * @see eTaskType
 */

public class STaskSetting extends BaseResponse implements Serializable, Cloneable {

    public static final String KEY = "KEY_STaskSetting";

    /**
     * 是否可用
     */
    public boolean enabled;
    /** 视频切片信息 **/
    public List<ExtendConfig> extendConfigs;
    /**
     * 任务设置id
     */
    public String id;
    /**
     * 提交任务所需内容id
     */
    public String contentId;
    public String sourceContentId;
    public eContentType sourceContentType;
    /**
     * 绘本修改时间, 可以空(为0的话，任务中是看的最新时间)
     */
    public long contentTimestamp;
    /**
     * 任务类型
     */
    public eTaskType taskType;
    /**
     * 内容类型
     */
    public eContentType contentType;
    /**
     * 总共耗时
     */
    public int duration;
    /**
     * 所需间隔天数
     */
    public int period;
    /**
     * 所需做任务的次数
     */
    public int taskCount;
    /**
     * 选择的天数
     */
    public String days;
    /**
     * 内容名称(标题)
     */
    public String title;
    /**
     * 绘本名
     */
    public String mediaTitle;
    public String mediaId;
    /**
     * 绘本图 snapShot
     */
    public String mediaSanpShotUrl;
    /**
     * 睿课id
     */
    public String lessonId;
    public String chapterId;
    // 选中的课程数量
    public int lessonCount;
    /**
     * 开始课程coord
     */
    public int lessonPos;
    /**
     * 开始课程睿课name
     */
    public String lessonTitle;
    /**
     * 结束课程睿课id
     */
    public String endLessonId;
    /**
     * 结束课程睿课name
     */
    public String endLessonTitle;
    /**
     * 该任务标题--任务右下角短文
     */
    public String taskTitle;
    /**
     * 图片
     */
    public String photoUrl;
    /**
     * 选中的课程postion
     */
    public int mStartLessonIndex = -1;
    /**
     * 选中的课程postion
     */
    public int mEndLessonIndex = -1;
    /**
     * 默认task
     */
    public boolean isEmpty = false;


    public String taskSanpShotUrl;//任务封面


    /**
     * 考试类型
     */
    public eExamType examType;
    /**
     * 只做选择题
     */
    public String oneOrMoreExamType;
    /**
     * 考试Url
     */
    public String examUrl;
    /**
     * 打开wkt 地址
     */
    public String openUrl;

    /**
     * 能否随堂考、试评（true则看做过的内容，反则看全绘本）
     * true： 跟随点读内容（没在点读则看全册内容）
     * false： 看全册内容
     */
    public boolean pageAssign;
    /**
     * Sub-lesson indexes, filled from the task by createSTaskSetting; hasSubLessonTag reports
     * whether this array is non-null and has at least one entry.
     */
    public Integer[] contentIndexs;
    public String wordbookId;
    public String paidBookType;
    /**
     * 单词任务数量
     */
    public List<WordItem> wordItems;
    /**
     * 点读数量 （为了适应跨册点读）
     */
    public List<PagePointReadItemArgus> workReadItems;

    /**
     * 当前任务  | 关联任务
     * 注：表明当前任务是否是一个持续性任务
     */
    public boolean isAuto;

    /**
     * 持续多少天
     */
    public int cycle = 1;

    /**
     * AI task: the pass score (0-100); its study times go in taskCount
     */
    public int qualifiedScore;


    /**
     * Object.clone gives a shallow copy, so lists such as wordItems and workReadItems and the
     * contentIndexs array are shared between the original and the clone. If cloning throws, the
     * same instance is returned, so callers then get no separate object.
     */
    @Override
    public STaskSetting clone() {

        try {
            STaskSetting clone = (STaskSetting) super.clone();

            return  clone;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return  this;
        }
    }



    //    是否为单词练习
    public boolean isWordExercise() {
        return taskType == eTaskType.word;
    }


    /***
     *
     * 创建自定义任务
     */
    public static STaskSetting createTask(eTaskType taskType,String taskTitle, String mediaTitle, String mediaUrl) {
        // contentId holds the media URL here, and lessonTitle is set to the task title as well.
        // contentType is always CustomTask, while taskType comes from the caller.
        STaskSetting taskSetting = new STaskSetting();

        taskSetting.taskTitle = taskTitle;
        taskSetting.mediaTitle = mediaTitle;
        taskSetting.lessonTitle = taskTitle;
        taskSetting.contentId = mediaUrl;
        taskSetting.contentType = eContentType.CustomTask;
        taskSetting.taskType = taskType;
        taskSetting.period = 365; // 默认就是一年以后截至
        taskSetting.taskCount = 1;
        taskSetting.enabled = true;

        return taskSetting;
    }

    /***
     *
     * 创建自定义任务
     */
    @Deprecated
    public static STaskSetting createCustomTask(String taskTitle, String mediaTitle, String mediaUrl) {
        // Same as the four-argument custom factory except that taskType is fixed to custom and
        // lessonTitle is left null.
        STaskSetting taskSetting = new STaskSetting();

        taskSetting.taskTitle = taskTitle;
        taskSetting.mediaTitle = mediaTitle;
        taskSetting.contentId = mediaUrl;
        taskSetting.contentType = eContentType.CustomTask;
        taskSetting.taskType = eTaskType.custom;
        taskSetting.period = 365; // 默认就是一年以后截至
        taskSetting.taskCount = 1;
        taskSetting.enabled = true;

        return taskSetting;
    }
    /***
     *
     * 任务添加
     */
    public static STaskSetting createTask(String contentId, eTaskType taskType, String lessonId) {
        // Builds an EduBook setting for exactly one lesson, with lessonCount 1 and lessonPos 0, so
        // only the given lessonId is sent.
        STaskSetting taskSetting = new STaskSetting();

        taskSetting.contentType = eContentType.EduBook;
        taskSetting.enabled = true;
        // 只上传当前课程ID
        taskSetting.lessonCount = 1;
        taskSetting.lessonId = lessonId;
        taskSetting.lessonPos = 0;
        taskSetting.contentId = contentId;
        taskSetting.period = 365;
        taskSetting.taskCount = 1;
        taskSetting.taskType = taskType;
        taskSetting.cycle = 1;

        return taskSetting;
    }

    /**
     * Only the type, count, period and cycle are set; contentType and contentId stay null. isEmpty
     * stays false here, unlike getEmptyTaskSetting.
     */
    public static STaskSetting createEmptyClassTask(eTaskType taskType) {
        STaskSetting taskSetting = new STaskSetting();

        taskSetting.taskType = taskType;
        taskSetting.enabled = true;
        taskSetting.taskCount = 1;
        taskSetting.period = 365;
        taskSetting.cycle = 1;

        return taskSetting;
    }


    /***
     *
     * 任务修改
     * id= taskId
     */
    public static STaskSetting updateTask(String id, String contentId, eTaskType taskType, String lessonId) {
        // Builds the same EduBook setting as createTask and only adds the id of the existing task.
        STaskSetting taskSetting = createTask(contentId,taskType,lessonId);
        taskSetting.id = id;
        return taskSetting;
    }

    /***
     * 设置任务---初始化直接打开任务设置界面的默认次数及间隔天数的
     */
    public static STaskSetting initTaskSetting(eTaskType taskType) {
        // taskType must be non-null because equals is called on it. The period is always 1, and
        // only the count depends on the type: listen gives 3, read and record give 2, and spell
        // and every other type give 1. For example, record yields taskCount 2 and period 1.
        STaskSetting taskSetting = new STaskSetting();
        taskSetting.taskType = taskType;
        taskSetting.enabled = true;
        if (taskType.equals(eTaskType.listen)) {
            //快乐听  次数3   间隔天数1
            taskSetting.taskCount = 3;
            taskSetting.period = 1;

        } else if (taskSetting.taskType.equals(eTaskType.read) || taskSetting.taskType.equals(eTaskType.record)) {
            //     跟读-缺省上次数2   间隔天数1
            //     脱口秀-缺省次数2    间隔天数1
            taskSetting.taskCount = 2;
            taskSetting.period = 1;
        } else if (taskSetting.taskType.equals(eTaskType.spell)) {
            //    独立拼读-缺省次数1    间隔天数1
            taskSetting.taskCount = 1;
            taskSetting.period = 1;
        } else {
            // 默认一次或者1天的
            taskSetting.taskCount = 1;
            taskSetting.period = 1;
        }

        return taskSetting;
    }


    /***
     * 直接赋值
     */
    public static STaskSetting copy(STaskSetting from) {
        // Copies only the listed fields into a new object. extendConfigs, wordItems,
        // workReadItems, contentIndexs, examType, openUrl, pageAssign, isAuto, qualifiedScore,
        // mediaId and the other unlisted fields stay at their defaults, for example
        // mStartLessonIndex stays -1. Use clone when every field must carry over.
        STaskSetting another = new STaskSetting();

        another.id = from.id;
        another.taskType = from.taskType;
        another.contentId = from.contentId;
        another.contentTimestamp = from.contentTimestamp;
        another.contentType = from.contentType;
        another.period = from.period;
        another.taskCount = from.taskCount;
        another.enabled = from.enabled;

        another.mediaTitle = from.mediaTitle;
        another.mediaSanpShotUrl = from.mediaSanpShotUrl;
        another.taskSanpShotUrl = from.taskSanpShotUrl;
        another.lessonTitle = from.lessonTitle;
        another.days = from.days;
        another.lessonId = from.lessonId;
        another.lessonCount = from.lessonCount;
        another.lessonPos = from.lessonPos;
        another.endLessonId = from.endLessonId;
        another.taskTitle = from.taskTitle;
        another.endLessonTitle = from.endLessonTitle;

        another.cycle = from.cycle;
        another.examUrl = from.examUrl;
        return another;
    }

    /**
     * @return 把任务对象按照设置对象赋值
     * @see eContentType
     */
    public static STaskSetting createSTaskSetting(com.quanevan.service.media.model.SElmTask task, SElement sElement, String selectedLesson, eContentType contentType) {
        // task and sElement must both be non-null because their fields are read directly. The
        // title, type, lesson, exam and word data come from the task, while openUrl, examType,
        // oneOrMoreExamType and mediaTitle come from the element.
        STaskSetting taskSetting = new STaskSetting();

        taskSetting.lessonTitle = task.title;
        taskSetting.taskTitle = task.title;
        taskSetting.taskType = task.taskType;
        if (!TextUtils.isEmpty(task.lessonId)) {
            taskSetting.lessonId = String.valueOf(task.lessonId);
        }

        taskSetting.taskSanpShotUrl = task.snapShotUrl;
        taskSetting.isEmpty = false;


        // 优先使用任务里的资源id
        taskSetting.contentId = TextUtils.isEmpty(task.contentId) ? selectedLesson : task.contentId;
        // The content type comes from the caller's argument, not from the task.
        taskSetting.contentType = contentType;
        // 任务id
        taskSetting.id = task.taskId;

        //wkt打开task
        taskSetting.openUrl = sElement.openUrl;

        taskSetting.examType = sElement.examType;
        taskSetting.oneOrMoreExamType = sElement.oneOrMoreExamType;
        taskSetting.examUrl = task.examUrl;
        taskSetting.pageAssign = task.pageAssign;
        // Converted to a boxed Integer array so that hasSubLessonTag and SerialCustomSettingArgu
        // can read it.
        taskSetting.contentIndexs = ArrayUtils.toIntegerArray(task.contentIndexs);
        taskSetting.wordbookId = task.wordbookId;
        taskSetting.wordItems = task.wordItems;
        taskSetting.mediaTitle = sElement.title;

        taskSetting.cycle = task.cycle;

        return taskSetting;
    }

    /***
     * 设置任务
     */
    public static STaskSetting initTaskSetting(eTaskType taskType, boolean isAuto) {
        // Uses the same per-type counts and one-day period as the single-argument initTaskSetting
        // and also records isAuto. For example, listen with isAuto true yields taskCount 3, period
        // 1 and isAuto true.
        STaskSetting taskSetting = new STaskSetting();
        taskSetting.taskType = taskType;
        taskSetting.enabled = true;
        taskSetting.isAuto = isAuto;

        if (taskType.equals(eTaskType.listen)) {
            //快乐听  次数3   间隔天数1
            taskSetting.taskCount = 3;
            taskSetting.period = 1;

        } else if (taskSetting.taskType.equals(eTaskType.read) || taskSetting.taskType.equals(eTaskType.record)) {
            //     跟读-缺省上次数2   间隔天数1
            //     脱口秀-缺省次数2    间隔天数1
            taskSetting.taskCount = 2;
            taskSetting.period = 1;
        } else if (taskSetting.taskType.equals(eTaskType.spell)) {
            //    独立拼读-缺省次数1    间隔天数1
            taskSetting.taskCount = 1;
            taskSetting.period = 1;
        } else {
            // 默认一次或者1天的
            taskSetting.taskCount = 1;
            taskSetting.period = 1;
        }

        return taskSetting;
    }


    /**
     * Changes the passed object in place and returns that same instance, overwriting taskCount and
     * period with the per-type defaults. settings.taskType must be non-null.
     */
    public static STaskSetting defaultCount(STaskSetting settings){

        if (settings.taskType.equals(eTaskType.listen)) {
            //快乐听  次数3   间隔天数1
            settings.taskCount = 3;
            settings.period = 1;

        } else if (settings.taskType.equals(eTaskType.read) || settings.taskType.equals(eTaskType.record)) {
            //     跟读-缺省上次数2   间隔天数1
            //     脱口秀-缺省次数2    间隔天数1
            settings.taskCount = 2;
            settings.period = 1;
        } else if (settings.taskType.equals(eTaskType.spell)) {
            //    独立拼读-缺省次数1    间隔天数1
            settings.taskCount = 1;
            settings.period = 1;
        } else {
            // 默认一次或者1天的
            settings.taskCount = 1;
            settings.period = 1;
        }

        return settings;
    }

    /**
     * 返回空对象（没有设置内容的时候）
     */
    public static STaskSetting getEmptyTaskSetting(eTaskType taskType) {
        // Marks the placeholder with isEmpty true and sets only taskType. enabled stays false and
        // taskCount, period and cycle keep their field defaults of 0, 0 and 1.
        STaskSetting taskSetting = new STaskSetting();
        taskSetting.isEmpty = true;
        taskSetting.taskType = taskType;
        return taskSetting;
    }

    //    是否有点读
    public boolean hasCustomPointRead(){
        // Returns false for a null list or an empty list, and true as soon as the list holds one
        // item.
        if (workReadItems == null || workReadItems.size() <= 0)
            return false;

        return true;
    }

    //    是否有子课时标签
    public boolean hasSubLessonTag(){
        // Returns false for a null array or an empty array, and true otherwise.
        if (contentIndexs == null || contentIndexs.length <= 0)
            return false;

        return true;
    }
}
