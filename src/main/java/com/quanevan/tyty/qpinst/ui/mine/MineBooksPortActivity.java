/*
 * Portrait "my books" screen: a header with a back action above MineBooksHeaderPort, placed in the
 * content container. onResume refreshes the header's list on every return, so books removed or
 * added on other screens show up.
 */
package com.quanevan.tyty.qpinst.ui.mine;

import android.os.Bundle;

import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.common.ViewBaseActivityPort;
import com.quanevan.tyty.inst.ui.common.header.HeaderAction;

import solid.ren.skinlibrary.b.i;

/**
 * My books (menu entry my_collect): hosts MineBooksHeaderPort and reloads its favourites each
 * time the screen comes back.
 */
public class MineBooksPortActivity extends ViewBaseActivityPort {

    private MineBooksHeaderPort headerPort;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addHeader(new HeaderAction(i.c(R.string.title_my_collection), true));
        // getBaseActivity() supplies the activity type the header expects.
        headerPort = new MineBooksHeaderPort(getBaseActivity());
        headerPort.attachTo(getContentContainer());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs right after onCreate on first show, and after every return from another
        // screen.
        headerPort.refresh();
    }
}
