/*
 * Deprecated right-pane fragment whose refresh does nothing and whose onCreated only defers to the
 * base class.
 */
package com.quanevan.tyty.inst.ui.mine;

import android.os.Bundle;

import com.quanevan.tyty.inst.ui.common.RightBaseFragment;

@Deprecated
public class HomemadeFragment extends RightBaseFragment {

    @Override
    public void refresh() {

    }

    @Override
    public void onCreated(Bundle savedInstanceState) {
        super.onCreated(savedInstanceState);
    }
}
