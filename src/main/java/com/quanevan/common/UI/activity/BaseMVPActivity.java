/*
 * Generic activity base that builds a presenter during onCreate and hands the activity itself to
 * it as the view. The presenter stays null unless a subclass overrides createPresenter or
 * initPresenter. Message and warning calls from the presenter both end up as toasts.
 */
package com.quanevan.common.UI.activity;

import android.os.Bundle;

import com.quanevan.common.UI.base.BasePresenter;
import com.quanevan.common.UI.base.PageView;

/**
 * BaseActivity with a presenter: initPresenter() (by default createPresenter()) is called in
 * onCreate and the presenter is attached to this screen as its view. The presenter follows the
 * screen's lifecycle and detaches itself on destroy.
 */
public class BaseMVPActivity<V extends PageView, P extends BasePresenter<V>> extends BaseActivity implements PageView {

    protected P presenter;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        // BaseActivity setup runs first, so a subclass that uses the presenter in its own onCreate
        // must call super before touching it.
        super.onCreate(savedInstanceState);
        presenter = initPresenter();
        if (presenter != null) {
            // The cast to V is unchecked because of erasure; a subclass that does not implement V
            // fails only when the presenter calls a V method.
            presenter.attachView((V) this);
        }
    }

    protected P initPresenter() {
        return createPresenter();
    }

    /**
     * Returns null: a screen without a presenter.
     */
    protected P createPresenter() {
        return null;
    }

    public P getPresenter() {
        return presenter;
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void showWarning(String msg) {
        showToast(msg);
    }
}
