/*
 * Fills the content area with one SharesView for all media types under the friend-share title,
 * passing true for both of its trailing flags.
 */
package com.quanevan.tyty.inst.ui.books;

import android.os.Bundle;

import com.quanevan.service.social.model.eQueryMeidaType;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.common.ViewBaseActivity;

public class OtherSharesAgcActivity extends ViewBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        new SharesView(this, solid.ren.skinlibrary.b.i.c(R.string.description_friend_share_content), eQueryMeidaType.all, true, true ).attachTo(getContentContainer());
    }


}
