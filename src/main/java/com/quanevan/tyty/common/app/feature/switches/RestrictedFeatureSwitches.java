/*
 * Answers every FeatureSwitches query for the restricted mode with fixed constants, except
 * hasSchoolContent, which reads AppConfig.featureSwitches on each call. Compared with
 * FullFeatureSwitches it also turns off d(), f(), t(), F() and I(), which gives eight false flags
 * in all: d, f, i, o, t, z, F and I. Each of those five extra false flags is false in
 * TeacherFeatureSwitches too. isMomentTypeVisible accepts every moment type, and no fields are
 * kept, so the constant answers never vary between calls.
 */
package com.quanevan.tyty.common.app.feature.switches;

import com.quanevan.service.community.model.eMomentType;
import com.quanevan.tyty.common.app.AppConfig;

/**
 * 封网版模式
 */
public class RestrictedFeatureSwitches implements FeatureSwitches {
    @Override
    public boolean a() {
        return true;
    }

    @Override
    public boolean b() {
        return true;
    }

    @Override
    public boolean c() {
        return true;
    }

    /**
     * True in FullFeatureSwitches but false here, matching TeacherFeatureSwitches.
     */
    @Override
    public boolean d() {
        return false;
    }

    @Override
    public boolean e() {
        return true;
    }

    /**
     * Turned off here although FullFeatureSwitches returns true, as in TeacherFeatureSwitches.
     */
    @Override
    public boolean f() {
        return false;
    }

    @Override
    public boolean g() {
        return true;
    }

    @Override
    public boolean h() {
        return true;
    }

    @Override
    public boolean i() {
        return false;
    }

    @Override
    public boolean j() {
        return true;
    }

    @Override
    public boolean k() {
        return true;
    }

    @Override
    public boolean l() {
        return true;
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
    public boolean p() {return true;}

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

    /**
     * Another flag that FullFeatureSwitches enables and this mode and the teacher mode disable.
     */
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
        return true;
    }

    @Override
    public boolean z() {
        return false;
    }

    @Override
    public boolean A() {
        return true;
    }

    @Override
    public boolean B() {
        return true;
    }

    @Override
    public boolean D() {
        return true;
    }

    @Override
    public boolean E() {
        return true;
    }

    /**
     * False here and in TeacherFeatureSwitches, true in FullFeatureSwitches.
     */
    @Override
    public boolean F() {
        return false;
    }

    @Override
    public boolean G() {
        return true;
    }

    @Override
    public boolean H() {
        return true;
    }

    /**
     * The last of the five flags this mode turns off relative to FullFeatureSwitches.
     */
    @Override
    public boolean I() {
        return false;
    }

    /**
     * Same delegation as in FullFeatureSwitches, so restricting the mode does not by itself hide
     * school content; only the global config field decides.
     */
    @Override
    public boolean hasSchoolContent() {
        return AppConfig.featureSwitches.hasSchoolContent;
    }

    /**
     * No moment type is filtered in this mode, not even inst_notice.
     */
    @Override
    public boolean isMomentTypeVisible(eMomentType type) {
        return true;
    }
}
