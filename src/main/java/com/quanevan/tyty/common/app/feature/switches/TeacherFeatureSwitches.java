/*
 * Answers FeatureSwitches queries for a teacher account. Most flags are fixed constants, but b(),
 * E() and G() read AppConfig.AppSession.sessionInfo.canTeacherArrangeCourse on each call. They
 * therefore follow the current session, and sessionInfo must be non-null whenever they are queried
 * because it is dereferenced directly. E() checks AppConfig.P() before the session and returns
 * false when it is true. Unlike the other two modes, hasSchoolContent is always false and
 * isMomentTypeVisible hides inst_notice moments. The class keeps no fields of its own.
 */
package com.quanevan.tyty.common.app.feature.switches;

import com.quanevan.service.community.model.eMomentType;
import com.quanevan.tyty.common.app.AppConfig;

/**
 * 老师可用的功能pass
 */
public class TeacherFeatureSwitches implements FeatureSwitches {
    @Override
    public boolean a() {
        return true;
    }

    /**
     * Follows the session: true only while canTeacherArrangeCourse is true, whereas the full and
     * restricted modes return a fixed true.
     */
    @Override
    public boolean b() {
        return AppConfig.AppSession.sessionInfo.canTeacherArrangeCourse;
    }

    @Override
    public boolean c() {
        return false;
    }

    @Override
    public boolean d() {
        return false;
    }

    @Override
    public boolean e() {
        return true;
    }

    @Override
    public boolean f() {
        return false;
    }

    @Override
    public boolean g() {
        return false;
    }

    @Override
    public boolean h() {
        return false;
    }

    @Override
    public boolean i() {
        return false;
    }

    @Override
    public boolean j() {
        return false;
    }

    @Override
    public boolean k() {
        return false;
    }

    @Override
    public boolean l() {
        return false;
    }

    @Override
    public boolean m() {
        return true;
    }

    @Override
    public boolean n() {
        return true;
    }

    @Override
    public boolean o() {
        return false;
    }

    @Override
    public boolean p() {
        return true;
    }

    @Override
    public boolean q() {
        return true;
    }

    @Override
    public boolean r() {
        return true;
    }

    @Override
    public boolean s() {
        return true;
    }

    @Override
    public boolean t() {
        return false;
    }

    @Override
    public boolean u() {
        return true;
    }

    @Override
    public boolean v() {
        return true;
    }

    @Override
    public boolean w() {
        return true;
    }

    @Override
    public boolean x() {
        return true;
    }

    @Override
    public boolean y() {
        return false;
    }

    /**
     * True here, while FullFeatureSwitches and RestrictedFeatureSwitches both return false.
     */
    @Override
    public boolean z() {
        return true;
    }

    @Override
    public boolean A() {
        return false;
    }

    @Override
    public boolean B() {
        return true;
    }

    /**
     * Fixed false, ignoring the AppConfig.featureSwitches.hasSchoolContent value that the other
     * two modes return.
     */
    @Override
    public boolean hasSchoolContent() {
        return false;
    }

    @Override
    public boolean D() {
        return true;
    }

    /**
     * The AppConfig.P() test comes first and short-circuits, so sessionInfo is not read when it is
     * true. Otherwise the result equals canTeacherArrangeCourse: for example, P() false and
     * canTeacherArrangeCourse true gives true, while P() true gives false whatever the session
     * holds.
     */
    @Override
    public boolean E() {
        if (AppConfig.P()) {
            return false;
        }
        return AppConfig.AppSession.sessionInfo.canTeacherArrangeCourse;
    }

    @Override
    public boolean F() {
        return false;
    }

    /**
     * Reads the same session field as b() but without the AppConfig.P() guard that E() applies.
     */
    @Override
    public boolean G() {
        return AppConfig.AppSession.sessionInfo.canTeacherArrangeCourse;
    }

    @Override
    public boolean H() {
        return true;
    }

    @Override
    public boolean I() {
        return false;
    }

    @Override
    public boolean isMomentTypeVisible(eMomentType type) {
        // inst_notice is the only type filtered out. Any other value, including null, fails this
        // == test and falls through to true.
        if (type == eMomentType.inst_notice) {
            return false; // 不可见 学校通知
        }
        return true;
    }
}
