/*
 * Static helpers that turn lecture and group-role data into an access decision and into display
 * text. isRestrictedLecture decides from a lecture's live type, its lecture type and the current
 * session user. The three admin-level checks feed getRoleTitle, which maps a group role to a
 * localized title, and getRoleColor maps a role to one of three colour resources.
 */
package com.quanevan.tyty.inst.ui.utils;

import com.quanevan.service.social.model.course.SLecture;
import com.quanevan.service.social.model.course.eLectureType;
import com.quanevan.service.social.model.course.eLiveLectureType;
import com.quanevan.service.social.model.eGroupRole;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.R;

import solid.ren.skinlibrary.b.i;

public class RoleUtils {

    /**
     * A null lecture gives false. A set live type decides alone, returning true only for
     * patrolLecture. A public course gives false. Any other lecture is restricted only when the
     * session user is a manager who is neither its teacher nor its assistant, so a manager opening
     * someone else's ordinary lecture gets true.
     */
    public static boolean isRestrictedLecture(SLecture lecture) {

        if (lecture == null)
            return false;

        if (lecture.liveLectureType != null) {
            return eLiveLectureType.patrolLecture == lecture.liveLectureType;
        }

        if (eLectureType.public_course == lecture.lectureType)
            return false;

        return AppConfig.AppSession.isManager()
                && !AppConfig.AppSession.isCurrentUser(lecture.teacher)
                && !AppConfig.AppSession.isCurrentUser(lecture.assistant);
    }

    /**
     * 创建者级别 1
     * @param groupRole 群组身份
     * @param tag       老师身份信息
     * @param teacherLevel 老师级别
     */
    public static boolean isAdminLevel1(eGroupRole groupRole, String tag, int teacherLevel){
        // A null tag gives false before startsWith is reached. With groupAdmin and tag "admin_x",
        // level 1 passes here, while a level such as 4 fails all three level checks.
        return (groupRole == eGroupRole.groupAdmin) && (tag != null) && tag.startsWith("admin") && (teacherLevel == 1);
    }

    /**
     * 创建者级别 2
     * @param groupRole 群组身份
     * @param tag       老师身份信息
     * @param teacherLevel 老师级别
     */
    public static boolean isAdminLevel2(eGroupRole groupRole, String tag, int teacherLevel){
        return (groupRole == eGroupRole.groupAdmin) && (tag != null) && tag.startsWith("admin") && (teacherLevel == 2);
    }

    /**
     * 创建者级别 3
     * @param groupRole 群组身份
     * @param tag       老师身份信息
     * @param teacherLevel 老师级别
     */
    public static boolean isAdminLevel3(eGroupRole groupRole, String tag, int teacherLevel){
        return (groupRole == eGroupRole.groupAdmin) && (tag != null) && tag.startsWith("admin") && (teacherLevel == 3);
    }

    /**
     *  获取人员角色头衔
     * @param groupRole 群组身份
     * @param tag       老师身份信息
     * @param teacherLevel 老师级别
     */
    public static String getRoleTitle(eGroupRole groupRole, String tag, int teacherLevel){
        String str = "";
        // A null groupRole makes this enum switch throw NullPointerException. A role without a
        // case returns the empty string.
        switch (groupRole) {
            case groupMember:
                str = i.c(R.string.description_x_yuan);
                break;
            case groupAdmin: //群组管理员
                // When the config asks for the default title, it wins over the level checks, so
                // every admin gets description_gly.
                if (AppConfig.useDefaultAdminTitle()) {
                    str = i.c(R.string.description_gly);
                } else if (isAdminLevel1(groupRole, tag, teacherLevel)) {
                    str = i.c(R.string.title_cjgly);
                } else if (isAdminLevel2(groupRole, tag, teacherLevel)) {
                    str = i.c(R.string.title_xqgly);
                } else if (isAdminLevel3(groupRole, tag, teacherLevel)) {
                    str = i.c(R.string.title_xkgly);
                } else {
                    str = i.c(R.string.description_gly);
                }
                break;
            case groupTeacher:
                str = i.c(R.string.description_l_shi);
                break;
            case groupHeadTeacher:
                str = i.c(R.string.description_fgly); //班主任
                break;
            case groupEducator:
                str = i.c(R.string.description_role_jiaowu);
                break;
            case groupTrial:
                str = i.c(R.string.description_syyh);
                break;
            case groupUGC:
                str = i.c(R.string.description_tsgly);
                break;
            case saler:
                str = i.c(R.string.description_x_shou);
                break;
        }
        return str;
    }

    /**
     * 获取角色颜色
     */
    public static int getRoleColor(eGroupRole groupRole) {
        int resId = R.color.ls_color_theme_blue;
        switch (groupRole) {
            case groupAdmin:
                resId = R.color.ls_new_color_yellow;
                break;
            case groupMember:
                resId = R.color.ls_color_theme_blue;
                break;
            // Every role other than groupAdmin and groupMember is green. The blue initial value is
            // only ever overwritten.
            default:
                resId = R.color.ls_new_color_green;
                break;
        }
        // The chosen colour resource id goes through i.a, and the method returns what i.a gives
        // back rather than the id itself.
        return i.a(resId);
    }
}
