/*
 * Declares one set of boolean answers that each switch set must give, plus a per-moment-type
 * visibility test, so callers can hold any set behind this one type.
 */
package com.quanevan.tyty.common.app.feature.switches;

import com.quanevan.service.community.model.eMomentType;

/** One set of feature switches (full, restricted or teacher). */
public interface FeatureSwitches {
    boolean a();
    boolean b();
    boolean c();
    boolean d();
    boolean e();
    boolean f();
    boolean g();
    boolean h();
    boolean i();
    boolean j();
    boolean k();
    boolean l();
    boolean m();
    boolean n();
    boolean o();
    boolean p();
    boolean q();
    boolean r();
    boolean s();
    boolean t();
    boolean u();
    boolean v();
    boolean w();
    boolean x();
    boolean y();
    boolean z();
    boolean A();
    boolean B();
    boolean hasSchoolContent();
    boolean D();
    boolean E();
    boolean F();
    boolean G();
    boolean H();
    boolean I();
    /**
     * Answers per eMomentType, so one set can show some kinds of moment and hide others.
     */
    boolean isMomentTypeVisible(eMomentType type);
}
