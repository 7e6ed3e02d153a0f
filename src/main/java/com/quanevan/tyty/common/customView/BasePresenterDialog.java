/*
 * Adds a skin name holder to BaseDialog. The type parameters tie it to a page view and a
 * presenter, but it holds neither. The skin is only stored and returned, and it is null until
 * setSkin runs.
 */
package com.quanevan.tyty.common.customView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.UI.base.BasePresenter;
import com.quanevan.common.UI.base.PageView;

/**
 * A dialog of a screen that may show in a named skin (e.g. the cartoon skin); the skin is set
 * before the dialog is created.
 */
public class BasePresenterDialog<V extends PageView, P extends BasePresenter<V>> extends BaseDialog {
    private String skin;

    public BasePresenterDialog(BaseActivity activity) {
        super(activity);
    }

    public void setSkin(String skin) {
        this.skin = skin;
    }

    public String getSkin() {
        return skin;
    }
}
