/*
 * Points the split-screen base activity at the portrait layout and moves header inflation from the
 * base set-up to the end of onCreate, after the title-bar hook.
 */
package com.quanevan.tyty.commonqp.ui.base;

import android.os.Bundle;

import com.quanevan.common.UI.base.BasePresenter;
import com.quanevan.common.UI.base.PageView;
import com.quanevan.tyty.common.R;
import com.quanevan.tyty.common.ui.base.SplitActivityBase;

/**
 * Portrait twin of SplitActivityBase: always uses the portrait layout. After the base set-up the
 * title-bar hook setLeftTabListLayout runs, as in SubviewSplitActivityPort, then the default
 * header fills the title bar unless the hook has given it another layout (setTitleWithIcon).
 */
public class SplitActivityBasePort<V extends PageView, P extends BasePresenter<V>> extends SplitActivityBase<V, P> {

    public SplitActivityBasePort() {
        // This is the default portrait layout; the second constructor lets a subclass pass its own
        // layout resource instead.
        super(R.layout.activity_split_base_port);
    }

    public SplitActivityBasePort(int layoutResId) {
        super(layoutResId);
    }

    /** Deferred to the end of onCreate, so the title-bar hook can give the header its layout first. */
    @Override
    protected void inflateHeaderStub() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLeftTabListLayout();
        // This calls the base version directly, because this class's own override is empty.
        // Running it before setLeftTabListLayout would fill the title bar with the default header
        // before the hook could replace it.
        super.inflateHeaderStub();
    }
}
