/*
 * Kinds of class-period data operation, as listed in the doc comment, plus missed_lesson and
 * unlabeled. getName turns a constant into a display label by passing its string resource id to
 * i.c.
 */
package com.quanevan.service.social.model.course;

import com.quanevan.service.R;

import solid.ren.skinlibrary.b.i;

public enum eDataOper {

    /**
     * <p>
     * 定义数据操作
     * set //setted by manager system
     * append //放签到奖励 / 点评打赏
     * reduce //取消签到 / 被打赏
     * consuming //签到
     * change //换班
     * revert //revert append、reduce、consuming、change
     * leave //请假
     * absenteeism //旷课
     * leave_extra_done //请假补课完成(加补课消耗)
     * absent_extra_done //旷课补课完成(加补课消耗)
     */
    set,
    append,
    reduce,
    consuming,
    change,
    revert,
    leave,
    absenteeism,
    leave_extra_done,
    absent_extra_done,
    //错过了，未足勤未标记的课程
    missed_lesson,

    //来自服务器字段，与现有逻辑不同 
    unlabeled;
    
    public String getName() {
        String name;
        
        // The label is looked up again on each call rather than cached, so it follows whatever i.c
        // returns at that moment.
        switch (this) {
            // set and append share the description_g_ke label, while the two extra-done cases use
            // their own qjyb and kkyb resources.
            case set:
                name = i.c(R.string.description_g_ke);
                break;
            case append:
                name = i.c(R.string.description_g_ke);
                break;
            case reduce:
                name = i.c(R.string.description_t_ke);
                break;
            case consuming:
                name = i.c(R.string.description_c_qin);
                break;
            case change:
                name = i.c(R.string.description_h_ban_huan);
                break;
            case leave:
                name = i.c(R.string.description_q_jia);
                break;
            case absenteeism:
                name = i.c(R.string.description_k_ke);
                break;
            case leave_extra_done:
                name = i.c(R.string.description_qjyb);
                break;
            case absent_extra_done:
                name = i.c(R.string.description_kkyb);
                break;
            case missed_lesson:
                name = i.c(R.string.description_wsk);
                break;
            case unlabeled:
                name = i.c(R.string.description_wbj);
                break;
            // revert is the only constant without a case, so it falls here and shows an em dash.
            default:
                name= "—";
                break;
        }

        return name;
    }
}
