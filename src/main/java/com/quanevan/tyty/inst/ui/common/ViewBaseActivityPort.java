/*
 * Extends ViewBaseActivity with two switches that subclasses override. showsBackButton hides the
 * PageHeader back button after each setHeader, and handlesBackKey sends the header's back action
 * to onKeyDown. It also keeps the presenter in mPresenter.
 */
package com.quanevan.tyty.inst.ui.common;

import android.view.KeyEvent;

import com.quanevan.common.UI.base.BasePresenter;
import com.quanevan.common.UI.base.PageView;
import com.quanevan.tyty.inst.ui.common.header.HeaderView;
import com.quanevan.tyty.inst.ui.common.header.PageHeader;

/**
 * Portrait twin of ViewBaseActivity. The presenter comes from createBasePresenter() (by default
 * createPresenter()) and is also kept as mPresenter; a page may hide the header's back button
 * (showsBackButton) or take the back key itself (handlesBackKey: the header's back goes to
 * onKeyDown like the key).
 */
public class ViewBaseActivityPort<V extends PageView, P extends BasePresenter<V>> extends ViewBaseActivity<V, P> {

    protected P mPresenter;

    @Override
    @SuppressWarnings("unchecked")
    protected P initPresenter() {
        // The cast is unchecked, so a presenter of the wrong type only fails where mPresenter is
        // used.
        mPresenter = (P) createBasePresenter();
        return mPresenter;
    }

    protected BasePresenter<?> createBasePresenter() {
        return createPresenter();
    }

    protected boolean showsBackButton() {
        return true;
    }

    protected boolean handlesBackKey() {
        return false;
    }

    @Override
    public void setHeader(HeaderView header) {
        super.setHeader(header);
        // Runs after super.setHeader has made the header's view; headers that are not a PageHeader
        // are left alone.
        if (!showsBackButton() && header instanceof PageHeader) {
            ((PageHeader) header).setBackVisible(false);
        }
    }

    @Override
    public void backPressed() {
        if (handlesBackKey()) {
            // A single key-down event is made, so an onKeyDown override handles the header back
            // the same way as the device back key.
            onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        } else {
            super.backPressed();
        }
    }
}
