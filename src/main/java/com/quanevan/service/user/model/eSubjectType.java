package com.quanevan.service.user.model;

public enum eSubjectType {
    english,
    chinese,
    dance,
    math,
    program,  //编程
    brain,
    art,
    music,
    french,
    calligraphy,
    speech,
    spanish,
    japanese,
    usa_chinese,
    chess, //围棋
    teacher, //老师
    robot, //机器人
    career_education,
    physics,    //物理
    chemistry, //化学
    biology, //生物
    german, //德语
    korean,//韩语
    kongfu,//功夫
    taekwondo,//跆拳道
    science,//科学
    preschool, //学前
    stamina, //基体能
    infant,//幼儿
    psychology,//心理专题
    scientific,//科学素养培训
    sinology,//国学
    eloquence,//口才
    history,//历史
    moral_education,//德育
    pianoforte,//钢琴
    ezcount,     //易数
    geography,     //地理
    russian,     //俄语
    skill,     //技艺
    arabic,     //阿拉伯语
    italian,     //意大利语
    burmese,     //缅甸语
    greek_language,     //希腊语
    hebrew,     //希伯来语
    thai_language,     //泰语
    preside,     //主持人
    basketball,     //篮球
    guzheng,     //古筝
    guitar,     //吉他
    drumset,     //爵士鼓
    lego,     //乐高
    model,     //模型
    balance_car,     //平衡车
    actor,
    special_education,     //特殊教育
    family_education,     //家庭教育
    fencing,    //击剑
    bprotocol,  //礼仪
    wdirector,
    badminton,  //羽毛球
    football,   //足球
    examination,  //考试
    caafl,  //中国学校足球
    tennis, //网球
    photography, //摄影
    attainment, //天赋提升
    watermelon,
    foreignTeachers,  //外教
    drama,
    sale,
    business_school,
    corporate_university,
    ;

    /**
     * Matches constant names exactly and is case-sensitive. For example, "math" gives math, but
     * "Math" gives null.
     */
    public static eSubjectType getSubjectTypeEnum(String subject) {
        eSubjectType type = null;
        try {
            type = eSubjectType.valueOf(subject);
        } catch (Throwable t) {

        }
        // Null means unknown or missing, so callers must check before use.
        return type;
    }
}
