/*
 * Answers every FeatureSwitches query for the full-feature mode, almost entirely with fixed
 * constants that no session state can change. Only i(), o() and z() return false; every other flag
 * is true, and isMomentTypeVisible accepts every moment type. hasSchoolContent is the one value
 * read at call time, from the global AppConfig.featureSwitches, so it follows whatever that config
 * holds when queried. The class keeps no fields, so instances are interchangeable and the methods
 * can be called in any order.
 */
package com.quanevan.tyty.common.app.feature.switches;

import com.quanevan.service.community.model.eMomentType;
import com.quanevan.tyty.common.app.AppConfig;

/**
 * 全量功能pass
 */
public class FullFeatureSwitches implements FeatureSwitches {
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

    @Override
    public boolean d() {
        return true;
    }

    @Override
    public boolean e() {
        return true;
    }

    @Override
    public boolean f() {
        return true;
    }

    @Override
    public boolean g() {
        return true;
    }

    @Override
    public boolean h() {
        return true;
    }

    /**
     * Fixed false, and RestrictedFeatureSwitches and TeacherFeatureSwitches also return false for
     * i(), so all three modes agree on it.
     */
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

    /**
     * Like i(), o() is false in all three switch classes.
     */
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

    @Override
    public boolean t() {
        return true;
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

    /**
     * False here and in RestrictedFeatureSwitches, while TeacherFeatureSwitches returns true for
     * z().
     */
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

    @Override
    public boolean F() {
        return true;
    }

    @Override
    public boolean G() {
        return true;
    }

    @Override
    public boolean H() {
        return true;
    }

    @Override
    public boolean I() {
        return true;
    }

    /**
     * Delegates to the global AppConfig.featureSwitches.hasSchoolContent field instead of a
     * constant. RestrictedFeatureSwitches does the same, while TeacherFeatureSwitches always
     * returns false.
     */
    @Override
    public boolean hasSchoolContent() {
        return AppConfig.featureSwitches.hasSchoolContent;
    }

    /**
     * The type argument is ignored, so every eMomentType is visible, including inst_notice, which
     * TeacherFeatureSwitches hides.
     */
    @Override
    public boolean isMomentTypeVisible(eMomentType type) {
        return true;
    }
}
