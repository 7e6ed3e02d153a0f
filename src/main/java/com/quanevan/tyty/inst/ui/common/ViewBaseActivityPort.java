package com.quanevan.tyty.inst.ui.common;

import com.quanevan.common.UI.base.BasePresenter;
import com.quanevan.common.UI.base.PageView;

/**
 * Portrait twin of ViewBaseActivity.
 */
public class ViewBaseActivityPort<V extends PageView, P extends BasePresenter<V>> extends ViewBaseActivity<V, P> {
}
