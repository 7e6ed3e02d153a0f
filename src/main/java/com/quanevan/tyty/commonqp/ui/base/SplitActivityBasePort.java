package com.quanevan.tyty.commonqp.ui.base;

import com.quanevan.common.UI.base.BasePresenter;
import com.quanevan.common.UI.base.PageView;
import com.quanevan.tyty.common.R;
import com.quanevan.tyty.common.ui.base.SplitActivityBase;

/**
 * Portrait twin of SplitActivityBase: always uses the portrait layout.
 */
public class SplitActivityBasePort<V extends PageView, P extends BasePresenter<V>> extends SplitActivityBase<V, P> {

    public SplitActivityBasePort() {
        super(R.layout.activity_split_base_port);
    }

    public SplitActivityBasePort(int layoutResId) {
        super(layoutResId);
    }
}
