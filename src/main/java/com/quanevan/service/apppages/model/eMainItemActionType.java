/*
 * Lists the action types a main-page item can carry, in two families: constants prefixed v2_ (some
 * also marked stu_) and unprefixed constants. getOriginalType folds each v2_ constant, including
 * the stu_ ones, onto the unprefixed constant with the same base name, so both forms come out as
 * one value. Null comes back as null, and any constant without an explicit case comes back
 * unchanged. The enum holds no state beyond its constants. A new v2_ constant needs its own case
 * in getOriginalType, or it is returned as is rather than folded.
 */
package com.quanevan.service.apppages.model;

/**
 * Declaration order sets ordinal(), compareTo and the iteration order of EnumSet and EnumMap, so
 * inserting a constant in the middle shifts the ordinal of every constant after it. valueOf
 * matches names exactly, capitals included, so a lookup string must spell AiRoom or RAZ as
 * written.
 */
public enum eMainItemActionType {
    /**
     * Each constant in this v2_ block has an explicit case in getOriginalType that maps it to the
     * unprefixed constant with the same base name; for example, v2_prize yields prize.
     */
    v2_employeeCount,//员工人数（首页模块）
    v2_studentCount,//学生人数（首页模块）
    v2_classesManage,//班级管理（首页模块）
    v2_courseManage,//课程管理（首页模块）
    v2_workShow,//作品展示（首页模块）
    v2_prize,//奖品发放（首页模块）
    v2_followToday,//今日跟进（首页模块）
    v2_followManage,//跟进管理（首页模块）
    v2_cluesManage,//线索管理（首页模块）
    v2_renewWarning,//续费预警（首页模块）
    v2_dataStatistics,//本校数据统计（首页模块）
    v2_liveNow,//马上直播（首页模块）
    /**
     * The base name is kept character for character, underscores included, so
     * v2_offline_start_course folds to offline_start_course and not to a camel-case name.
     */
    v2_offline_start_course,//开始上课（首页模块）
    v2_lecture_remark,//听课评价（首页模块）
    v2_course,//课程 (实验)
    v2_seriesCourses,//主题课程 （实验）
    v2_homework,//作业库（实验）
    v2_clockInActivity,//我的打卡 独立内容 （实验）
    v2_cloud_space,//云盘 （独立）
    v2_my_collect,//我的收藏 （独立）
    v2_classBook,//班级绘本（实验）
    v2_school_common_materail,//校园素材（独立）
    v2_readArea,//阅读区 独立内容 （实验）
    v2_publicContent,//公共内容 独立内容  （实验）
    v2_evaluationCenter,//评测中心 独立内容 （实验）
    v2_examPaper,//考试试卷 独立内容 （实验）
    v2_dubing,//配音 独立内容 （实验）
    v2_listenMusic,//听听看 独立内容 （实验）
    v2_realDialogue,//真实对话 独立内容 （实验）
    v2_AiRoom,//AI Room 独立内容 （实验）
    v2_reciteWord,//背单词 独立内容 （实验）
    v2_dictation,//听写 独立内容 （实验）
    v2_contour,//描画（实验）
    v2_palette,//调色盘（实验）
    v2_metronome,//节拍器（实验）
    v2_classes,//上课班级（首页模块）
    /**
     * Each v2_stu_ constant folds onto the same target as its v2_ twin, so v2_stu_homework and
     * v2_homework both yield homework and the stu_ marker is lost in the result.
     */
    v2_stu_homework,//作业库（实验）
    v2_stu_clockInActivity,//我的打卡-非独立内容（实验）
    v2_stu_readArea,//阅读区 独立内容 （实验）
    v2_stu_classBook,//班级绘本（实验）
    v2_levelTest,//定级考试
    v2_stu_examPaper,//考试试卷 独立内容 （实验）
    v2_stu_publicContent,//公共内容 独立内容  （实验）
    v2_stu_evaluationCenter,//评测中心 独立内容 （实验）
    v2_stu_dubing,//配音 独立内容 （实验）
    v2_stu_listenMusic,//听听看 独立内容 （实验）
    v2_stu_realDialogue,//真实对话 独立内容 （实验）
    v2_stu_AiRoom,//AI Room 独立内容 （实验）
    v2_stu_reciteWord,//背单词 独立内容 （实验）
    v2_stu_dictation,//听写 独立内容 （实验）
    v2_stu_contour,//描画（实验）
    v2_stu_palette,//调色盘（实验）
    v2_stu_metronome,//节拍器（实验）
    /**
     * v2_stu_course maps to course, the same target as v2_course, although its descriptive comment
     * differs from the one on v2_course.
     */
    v2_stu_course,//增值课程（实验）
    v2_createWork,//创作中心（独立）
    v2_HaiMaKnight,//海马骑士团 （独立）
    v2_oxfordInterestingReadingCourse,//走进牛津有趣阅读课程（独立）
    v2_bigCat,//大猫绘本（独立）
    v2_NGBook,//国际杂志社绘本（独立）
    v2_amuseLearn,//天天有趣学（独立）
    v2_aiReadTogether,//AI与我同行（独立）
    v2_RAZ,//走进兰氏幼儿绘本课程（独立）
    v2_hulalaBook,//乐乐熊绘本课程（独立）
    v2_attainment,//达标定制课程（独立）
    v2_championBook,//冠军绘本（独立）
    v2_school_common_course,//校本课程（实验）
    v2_schoolCourseware,//上课课件（独立）
    v2_syncTeachMaterial,//同步教材（独立）
    v2_greatPicture,//共读一幅画（独立）
    v2_loveWithWord,//与爱同行（独立）
    v2_LoveWordSyncClassroom2C,//同步课堂（独立）
    v2_haiMaCourse,//海马幼学（独立）
    v2_Mathematical,//数理逻辑（独立）
    v2_English,//英文素养（独立）
    v2_Mentalarithmetic,//珠心算（独立）
    v2_Chinese,//国学经典（独立）
    v2_allContent,//全部内容（独立）
    v2_actionCommunityMarking,//社群运营课程（独立）
    v2_actionMarketingSkills,//市场营销课程（独立）
    v2_actionStressAndNegative,//压力、情绪课程（独立）
    v2_actionCommunicationTechniques,//沟通技巧课程（独立）
    v2_actionTargetManagement,//目标管理课程（独立）
    v2_actionThinkingManagement,//思维管理课程（独立）
    v2_LoveWordSyncClassexercises2C,//同步练习（独立）
    v2_ArtKnowledge,//美术知识（独立）
    v2_CalligraphyAppreciation,//书法欣赏（独立）
    v2_CompanionTraining,//陪玩训练（独立）
    v2_SynchronousWord,//同步写字（独立）
    v2_member_my_work,//我的作品（独立）
    v2_member_prize,//奖品记录（独立）
    v2_HardPenCalligraphy,//硬笔书法（独立）
    v2_SoftPenCalligraphy,//软笔书法（独立）
    v2_ChineseAndEnglishScripts,//中英文摹写（独立）
    v2_DramaAppreciation,//戏剧欣赏（独立）
    /**
     * The blank lines after this constant only separate the blocks visually; the ordinals run on
     * without a gap into the unprefixed constants.
     */
    v2_DramaGradingTextbooks,//戏剧分级教材（独立）


    /**
     * The unprefixed constants start here and are the only values getOriginalType returns for
     * non-null input. Each maps to itself, so calling getOriginalType on its own result gives the
     * same value again.
     */
    classes,//上课班级
    course,//课程管理
    /**
     * teachOrLearn shares its descriptive comment with course but is a separate constant with no
     * v2_ form; getOriginalType returns it unchanged, not as course.
     */
    teachOrLearn,//课程管理
    homework,//作业库
    clockInActivity,//我的打卡 独立内容
    listenMusic,//听听看 独立内容
    contour,//描画
    palette,//调色盘
    LoveWordSyncClassroom2C,//同步课堂
    metronome,//节拍器
    messageCenter, //消息中心（首页）
    instMoment,//机构朋友圈
    prize,//奖品发放
    workShow,//作品展示
    mall,//商城（首页）
    userManage,//账号管理（首页）
    settingMiddleBtn,//我的 中部设置按钮
    employeeCount,//员工人数
    studentCount,//学生人数
    /**
     * Every use of statistics is flagged as deprecated. It has no v2_ form and passes through
     * getOriginalType unchanged, while v2_dataStatistics and dataStatistics both yield
     * dataStatistics.
     */
    @Deprecated
    statistics,//本校数据统计（旧版，废弃）
    educationalCentre,//教育中心（首页）
    marketCentre,//销售中心（首页）
    dataStatistics,//本校数据统计（首页模块）

    personalized,//个性化推荐
    regulation,//我的定制
    recommendRead,//推荐阅读
    extracurricular,//我的课外
    courseDetails,//课程详情

    creativeSpace,//创作空间
    parent,//同步父母圈

    renewWarning,//续费预警（首页模块）

    cluesManage,//线索管理（首页模块）
    followToday,//今日跟进（首页模块）
    followManage,//跟进管理（首页模块）

    reciteWord,//背单词
    dubing,//配音
    realDialogue,//真实对话
    AiRoom,//AiRoom，
    examPaper,//考试试卷
    RAZ,//走进兰氏幼儿绘本课程
    NGBook,//国际杂志社绘本
    aiReadTogether,//AI与我同阅读
    classBook,//班级绘本
    readArea,//阅读区
    publicContent,//公共内容
    syncTeachMaterial,//同步教材
    allContent,//全部内容
    dictation,//听写
    championBook,//冠军绘本
    hulalaBook,// 乐乐熊绘本
    createWork,//古诗朗诵、情景剧表演、诵读配乐教程、模拟提问

    creationCourseware,//创作课件


    school_common_course,//融合后课程中心
    school_common_materail,//融合后我的素材
    schoolCourseware,//上课课件
    levelTest,//定级考试
    haiMaCourse,//海马幼学
    Chinese,//国学经典
    Mathematical,//数理逻辑
    English,//英文素养
    Mentalarithmetic,//珠心算
    seriesCourses,//主题课程
    amuseLearn,//天天有趣
    /**
     * enAmuseLearn and chAmuseLearn are not folded into amuseLearn; getOriginalType returns each
     * as is, and only v2_amuseLearn maps to amuseLearn.
     */
    enAmuseLearn,//天天有趣-英文版
    chAmuseLearn,//天天有趣-中文版

    bigCat,//大猫绘本
    HaiMaKnight,//海马骑士团
    evaluationCenter,//评测中心

    loveWithWord,//与爱同行
    attainment,//达标定制课程
    greatPicture,//共读一幅画

    backgroundMakeCourse,//后台制作课程
    teacherShareContent,//老师分享内容

    mineCommonCourse,//公共课程
    mineCommonMaterail,//校园素材

    areaTitle,//区域小标题

    classesManage,//班级管理（首页模块）
    courseManage,//课程管理（首页模块）
    readAreaManage,//审核中心（首页模块）
    systemSetting,//系统设置（首页模块）
    school_schedule,//教学排课（教学、销售、教务模块）
    arrange_course,//教学排课（认知）（首页模块）
    course_progress,//课程进度（首页模块）
    schedule,//日课表（教学、销售、教务模块）
    lecture_remark,//听课与评价（首页模块）
    member_period,//套餐述职（首页模块）
    oxfordInterestingReadingCourse,//走进牛津有趣阅读课程
    /**
     * Of the action* constants, only actionThinkingManagement, actionTargetManagement,
     * actionCommunicationTechniques, actionStressAndNegative, actionCommunityMarking and
     * actionMarketingSkills have a v2_ twin that folds onto them. The other action* constants here
     * have no v2_ form.
     */
    actionFamousTeacherCourses,//行动名师课程
    actionSellingSkills,//销售技巧课程
    actionSalesStrategy,//销售策略课程
    actionTelemarketingSkills,//电销技巧课程
    actionThinkingManagement,//思维管理课程
    actionTargetManagement,//目标管理课程
    actionCommunicationTechniques,//沟通技巧课程
    actionStressAndNegative,//压力、情绪课程
    actionCommunityMarking,//社群运营课程
    actionMarketingSkills, //市场营销课程
    actionAISparring,//AI陪练
    organizationStructure,//组织架构
    dim,//消息管理
    mySchedule,//我的课表、全部排课
    curriculum,//课程表
    sheduleClassesImmediately,//立即排课
    liveNow,//马上直播
    publishTask,//发布任务
    publishedTasks,//已办任务
    projects,//项目管理
    taskCompletion,//任务完成情况
    taskComments,//任务评语
    liveClass,//开课
    offlineCourses,//线下课程
    ossModule,//动态化定制化模块的点击事件
    notice,   //通知
    leaveOverLiveTime,//请假
    mineCourses,//开始直播

    task_example,//任务模版
    task_statistics,//任务统计
    task_ranking,//任务排行榜

    create_task,//新建任务
    my_course,//我的课程
    previous_classes,//之前上过的班级
    add_clues,//添加线索

    live_class_scheduling,//直播课排课
    offline_course_scheduling,//线下课排课
    smart_Classroom_scheduling,//智能教室排课
    leave_record,//请假记录
    createCourse,//创建课程
    school_notice,//校园通知
    class_Notice,//班级通知
    add_user_collection,//添加用户收集

    offline_start_course,//开启线下课
    cloud_space,//云盘

    my_collect,//我的收藏
    course_report,//课程报告
    exam_history,//考试历史
    read_bookmarks,//阅读书签//
    my_friends,//我的朋友
    collect_content,//收藏内容

    mainSetting,//主要设置

    learn_situaction, //统计学习情况
    my_work, //我的作品

    experience_role,//角色体验
    switch_vertical_layout,//切换竖屏布局


    /**
     * Most constants from here to the end have a v2_ twin that folds onto them. actionCourseShop,
     * actionMiniGM, AddMembers and ApplicationForAccession have none, so they only ever reach the
     * default branch of getOriginalType.
     */
    LoveWordSyncClassexercises2C,//同步课堂练习
    actionCourseShop,//伙伴商城-选课
    actionMiniGM,//迷你游戏馆
    ArtKnowledge,//美术知识
    CalligraphyAppreciation,//书法欣赏
    CompanionTraining,//陪玩训练
    SynchronousWord,//同步写字
    member_my_work,//我的作品
    member_prize,//奖品记录
    HardPenCalligraphy,//硬笔书法
    SoftPenCalligraphy,//软笔书法
    ChineseAndEnglishScripts,//中英文摹写
    DramaAppreciation,//戏剧欣赏
    DramaGradingTextbooks,//戏剧分级课程
    AddMembers,//成员管理
    ApplicationForAccession,//加入申请

    /**
     * The semicolon ends the constant list, and the comma before it is a legal trailing comma, so
     * a constant can be appended above this line without editing the previous one.
     */
    ;


    /**
     * Gets the result from a switch in which each group of fall-through labels shares one
     * assignment; for example, v2_stu_dictation, v2_dictation and dictation all reach
     * itemActionType = dictation. For non-null input the result is never a v2_ constant, because
     * every v2_ constant has a case and the default only sees unprefixed constants.
     */
    public static eMainItemActionType getOriginalType(eMainItemActionType type) {
        // Assigned on every branch, including default, so the variable is definitely assigned at
        // the return.
        eMainItemActionType itemActionType;
        // Checked before the switch because switching on a null enum reference throws
        // NullPointerException; null input therefore yields null instead of an exception.
        if (type == null) return null;
        // Each group lists its v2_ labels together with the unprefixed label. The unprefixed label
        // maps to itself, which is the same result the default would give.
        switch (type) {
            case v2_employeeCount:
            case employeeCount:
                itemActionType = employeeCount;
                break;
            case v2_studentCount:
            case studentCount:
                itemActionType = studentCount;
                break;
            case v2_classesManage:
            case classesManage:
                itemActionType = classesManage;
                break;
            case v2_courseManage:
            case courseManage:
                itemActionType = courseManage;
                break;
            case v2_workShow:
            case workShow:
                itemActionType = workShow;
                break;
            case v2_prize:
            case prize:
                itemActionType = prize;
                break;
            case v2_followToday:
            case followToday:
                itemActionType = followToday;
                break;
            case v2_followManage:
            case followManage:
                itemActionType = followManage;
                break;
            case v2_cluesManage:
            case cluesManage:
                itemActionType = cluesManage;
                break;
            case v2_renewWarning:
            case renewWarning:
                itemActionType = renewWarning;
                break;
            case v2_dataStatistics:
            case dataStatistics:
                itemActionType = dataStatistics;
                break;
            case v2_liveNow:
            case liveNow:
                itemActionType = liveNow;
                break;
            case v2_offline_start_course:
            case offline_start_course:
                itemActionType = offline_start_course;
                break;
            case v2_lecture_remark:
            case lecture_remark:
                itemActionType = lecture_remark;
                break;
            // Three labels lead to course: v2_course, v2_stu_course and course itself. A caller
            // that receives course cannot tell which of the three was passed in.
            case v2_course:
            case v2_stu_course:
            case course:
                itemActionType = course;
                break;
            case v2_seriesCourses:
            case seriesCourses:
                itemActionType = seriesCourses;
                break;
            case v2_homework:
            case v2_stu_homework:
            case homework:
                itemActionType = homework;
                break;
            case v2_cloud_space:
            case cloud_space:
                itemActionType = cloud_space;
                break;
            case v2_my_collect:
            case my_collect:
                itemActionType = my_collect;
                break;
            case v2_classBook:
            case v2_stu_classBook:
            case classBook:
                itemActionType = classBook;
                break;
            case v2_school_common_materail:
            case school_common_materail:
                itemActionType = school_common_materail;
                break;
            case v2_readArea:
            case v2_stu_readArea:
            case readArea:
                itemActionType = readArea;
                break;
            case v2_publicContent:
            case v2_stu_publicContent:
            case publicContent:
                itemActionType = publicContent;
                break;
            case v2_evaluationCenter:
            case v2_stu_evaluationCenter:
            case evaluationCenter:
                itemActionType = evaluationCenter;
                break;
            case v2_examPaper:
            case v2_stu_examPaper:
            case examPaper:
                itemActionType = examPaper;
                break;
            case v2_dubing:
            case v2_stu_dubing:
            case dubing:
                itemActionType = dubing;
                break;
            case v2_listenMusic:
            case v2_stu_listenMusic:
            case listenMusic:
                itemActionType = listenMusic;
                break;
            case v2_realDialogue:
            case v2_stu_realDialogue:
            case realDialogue:
                itemActionType = realDialogue;
                break;
            case v2_AiRoom:
            case v2_stu_AiRoom:
            case AiRoom:
                itemActionType = AiRoom;
                break;
            case v2_reciteWord:
            case v2_stu_reciteWord:
            case reciteWord:
                itemActionType = reciteWord;
                break;
            case v2_dictation:
            case v2_stu_dictation:
            case dictation:
                itemActionType = dictation;
                break;
            case v2_contour:
            case v2_stu_contour:
            case contour:
                itemActionType = contour;
                break;
            case v2_palette:
            case v2_stu_palette:
            case palette:
                itemActionType = palette;
                break;
            case v2_metronome:
            case v2_stu_metronome:
            case metronome:
                itemActionType = metronome;
                break;
            case v2_classes:
            case classes:
                itemActionType = classes;
                break;
            case v2_levelTest:
            case levelTest:
                itemActionType = levelTest;
                break;
            case v2_createWork:
            case createWork:
                itemActionType = createWork;
                break;
            case v2_HaiMaKnight:
            case HaiMaKnight:
                itemActionType = HaiMaKnight;
                break;
            case v2_oxfordInterestingReadingCourse:
            case oxfordInterestingReadingCourse:
                itemActionType = oxfordInterestingReadingCourse;
                break;
            case v2_bigCat:
            case bigCat:
                itemActionType = bigCat;
                break;
            case v2_NGBook:
            case NGBook:
                itemActionType = NGBook;
                break;
            case v2_amuseLearn:
            case amuseLearn:
                itemActionType = amuseLearn;
                break;
            case v2_aiReadTogether:
            case aiReadTogether:
                itemActionType = aiReadTogether;
                break;
            case v2_RAZ:
            case RAZ:
                itemActionType = RAZ;
                break;
            case v2_hulalaBook:
            case hulalaBook:
                itemActionType = hulalaBook;
                break;
            case v2_attainment:
            case attainment:
                itemActionType = attainment;
                break;
            case v2_championBook:
            case championBook:
                itemActionType = championBook;
                break;
            case v2_school_common_course:
            case school_common_course:
                itemActionType = school_common_course;
                break;
            case v2_schoolCourseware:
            case schoolCourseware:
                itemActionType = schoolCourseware;
                break;
            case v2_syncTeachMaterial:
            case syncTeachMaterial:
                itemActionType = syncTeachMaterial;
                break;
            case v2_greatPicture:
            case greatPicture:
                itemActionType = greatPicture;
                break;
            case v2_loveWithWord:
            case loveWithWord:
                itemActionType = loveWithWord;
                break;
            case v2_LoveWordSyncClassroom2C:
            case LoveWordSyncClassroom2C:
                itemActionType = LoveWordSyncClassroom2C;
                break;
            case v2_haiMaCourse:
            case haiMaCourse:
                itemActionType = haiMaCourse;
                break;
            case v2_Mathematical:
            case Mathematical:
                itemActionType = Mathematical;
                break;
            case v2_English:
            case English:
                itemActionType = English;
                break;
            case v2_Mentalarithmetic:
            case Mentalarithmetic:
                itemActionType = Mentalarithmetic;
                break;
            case v2_Chinese:
            case Chinese:
                itemActionType = Chinese;
                break;
            case v2_allContent:
            case allContent:
                itemActionType = allContent;
                break;
            case v2_actionCommunityMarking:
            case actionCommunityMarking:
                itemActionType = actionCommunityMarking;
                break;
            case v2_actionMarketingSkills:
            case actionMarketingSkills:
                itemActionType = actionMarketingSkills;
                break;
            case v2_actionStressAndNegative:
            case actionStressAndNegative:
                itemActionType = actionStressAndNegative;
                break;
            case v2_actionCommunicationTechniques:
            case actionCommunicationTechniques:
                itemActionType = actionCommunicationTechniques;
                break;
            case v2_actionTargetManagement:
            case actionTargetManagement:
                itemActionType = actionTargetManagement;
                break;
            case v2_actionThinkingManagement:
            case actionThinkingManagement:
                itemActionType = actionThinkingManagement;
                break;
            case v2_LoveWordSyncClassexercises2C:
            case LoveWordSyncClassexercises2C:
                itemActionType = LoveWordSyncClassexercises2C;
                break;
            case v2_ArtKnowledge:
            case ArtKnowledge:
                itemActionType = ArtKnowledge;
                break;
            case v2_CalligraphyAppreciation:
            case CalligraphyAppreciation:
                itemActionType = CalligraphyAppreciation;
                break;
            case v2_CompanionTraining:
            case CompanionTraining:
                itemActionType = CompanionTraining;
                break;
            case v2_SynchronousWord:
            case SynchronousWord:
                itemActionType = SynchronousWord;
                break;
            case v2_member_my_work:
            case member_my_work:
                itemActionType = member_my_work;
                break;
            case v2_member_prize:
            case member_prize:
                itemActionType = member_prize;
                break;
            case v2_HardPenCalligraphy:
            case HardPenCalligraphy:
                itemActionType = HardPenCalligraphy;
                break;
            case v2_SoftPenCalligraphy:
            case SoftPenCalligraphy:
                itemActionType = SoftPenCalligraphy;
                break;
            case v2_ChineseAndEnglishScripts:
            case ChineseAndEnglishScripts:
                itemActionType = ChineseAndEnglishScripts;
                break;
            case v2_DramaAppreciation:
            case DramaAppreciation:
                itemActionType = DramaAppreciation;
                break;
            case v2_DramaGradingTextbooks:
            case DramaGradingTextbooks:
                itemActionType = DramaGradingTextbooks;
                break;
            // This group comes last, but case order does not affect which label matches, so
            // v2_clockInActivity and v2_stu_clockInActivity fold to clockInActivity like the other
            // groups.
            case v2_clockInActivity:
            case v2_stu_clockInActivity:
            case clockInActivity:
                itemActionType = clockInActivity;
                break;
            // Only unprefixed constants without an explicit case land here, such as teachOrLearn,
            // statistics or mall, and they are returned unchanged. A newly added v2_ constant
            // without its own case would also land here and stay unfolded.
            default:
                itemActionType = type;
                break;
        }
        return itemActionType;
    }
}
