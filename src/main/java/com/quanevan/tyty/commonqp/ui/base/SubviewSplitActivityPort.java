package com.quanevan.tyty.commonqp.ui.base;

import com.quanevan.common.UI.base.BasePresenter;
import com.quanevan.common.UI.base.PageView;
import com.quanevan.tyty.common.R;
import com.quanevan.tyty.common.ui.base.SubviewSplitActivity;

/**
 * Portrait twin of SubviewSplitActivity: always uses the portrait layout.
 */
public class SubviewSplitActivityPort<V extends PageView, P extends BasePresenter<V>> extends SubviewSplitActivity<V, P> {

    public SubviewSplitActivityPort() {
        super(R.layout.activity_split_base_port);
    }

    public SubviewSplitActivityPort(int layoutResId) {
        super(layoutResId);
    }
}
