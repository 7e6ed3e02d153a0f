package com.quanevan.service.apppages.model;

/**
 * Action keys for items on the "mine" page. Names mix casing, such as DIM, notice and MOMENT, and
 * valueOf matches them only as spelled. Mall and ShoppingMall are distinct constants.
 */
public enum eMineItemActionType {
    FriendsSubview,//我的好朋友
    MyProductSubview, //我的作品
    MyBooksTabSubview,//看书记录 历史记录
    MyProfileHeaderSubview, //个人头像 昵称 性别 默认
    CollectTabSubView,//我的收藏
    PlayHistoryTabSubView,//播放记录 历史记录
    ReadHistorySubview,//阅读历史
    TeacherInfoHeaderSubview,//教师头像 姓名 默认
    HomemadeSubview,//我的自制 默认
    StudyStatusSubview,//学习情况 默认
    MyGrowthDiarySubview,//我的成长日记 默认
    RecordOfQuizAndExamSubView,//测验/考试记录 默认
    MyTasksSubview,//我的任务 历史作业
    MyExerciseSubview,//我的作业 历史作业
    DIM,//消息管理
    SystemSetting,//系统设置
    Suggestions,//意见建议
    Mall,//商城
    notice,//通知公告 公告
    ShareApp,//分享应用
    OrganizationSchema,//组织架构
    MOMENT,//朋友圈

    MiniProgram,//小程序
    ShoppingMall,//商场
    AI_Chat,//AI_Chat
    STATISTICS,//学习统计
    GROUP,//我的小组
    MemberManagement,//成员管理
    TeacherManagement,//伙伴管理
    ;
}
