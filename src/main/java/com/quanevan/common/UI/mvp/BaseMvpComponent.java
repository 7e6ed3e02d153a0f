/*
 * Subview base class that pairs a view component with a presenter of the matching type. When the
 * view starts, the presenter is created once through createPresenter and given this component as
 * its view; on destroy the presenter drops the view but the instance is kept. A later start reuses
 * that same presenter and attaches it again.
 */
package com.quanevan.common.UI.mvp;

import android.widget.Toast;

import com.alibaba.android.arouter.utils.TextUtils;
import com.quanevan.common.UI.BaseSubview;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.UI.base.BasePresenter;
import com.quanevan.common.UI.base.PageView;

public abstract class BaseMvpComponent<V extends PageView, P extends BasePresenter<V>> extends BaseSubview {

    public P presenter;

    public BaseMvpComponent(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected void onStartView() {
        ensurePresenter();
        if (presenter != null) {
            // The component passes itself as V, so concrete subclasses are the view type their
            // presenter expects.
            presenter.attachView((V) this);
        }
    }

    protected void ensurePresenter() {
        if (presenter == null) {
            // Created only when missing, so createPresenter is called at most once per component
            // unless the field is reset.
            presenter = createPresenter();
        }
    }

    protected abstract P createPresenter();

    public void showToast(String msg, int duration) {
        // Skipped when no activity is available or the message is null or empty.
        if (getActivity() != null && !TextUtils.isEmpty(msg)) {
            Toast.makeText(getActivity(), msg, duration).show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            // Only the view link is cleared; the presenter object stays for reuse by a later
            // onStartView.
            presenter.detachView();
        }
    }
}
