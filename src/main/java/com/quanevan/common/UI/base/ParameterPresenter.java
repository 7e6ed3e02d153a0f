/*
 * Presenter that also carries a typed input object set by whoever creates it. The parameter stays
 * null until setParameter is called, so subclasses should check it before use.
 */
package com.quanevan.common.UI.base;

public abstract class ParameterPresenter<V extends PageView, PARAMETER extends ParameterPresenter.Parameter> extends BasePresenter<V> {
    protected PARAMETER parameter;

    public PARAMETER getParameter() {
        return parameter;
    }

    public void setParameter(PARAMETER parameter) {
        this.parameter = parameter;
    }

    /**
     * Empty base type that bounds PARAMETER; concrete pages extend it with their own fields.
     */
    public static class Parameter {
    }

}
