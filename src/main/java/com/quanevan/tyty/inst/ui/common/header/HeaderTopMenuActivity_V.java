package com.quanevan.tyty.inst.ui.common.header;

import com.quanevan.common.UI.base.BasePresenter;
import com.quanevan.common.UI.base.PageView;

/**
 * Portrait twin of HeaderTopMenuActivity.
 */
public class HeaderTopMenuActivity_V<V extends PageView, P extends BasePresenter<V>> extends HeaderTopMenuActivity<V, P> {
}
