/*
 * Opens the textbook-area selection screen by passing the context and share parameter list
 * straight to the companion start method of SelectTextbookAreaActivity, with no extra processing.
 */
package com.quanevan.tyty.inst.activity.launch;

import android.content.Context;

import com.quanevan.tyty.common.tools.share.ShareParamter;
import com.quanevan.tyty.common.ui.activitystarter.TextbookStarter;
import com.quanevan.tyty.inst.ui.select.textbookArea.SelectTextbookAreaActivity;

import java.util.List;

public class TextbookLauncher implements TextbookStarter {
    @Override
    public void startTextbookArea(Context context, List<ShareParamter> mList) {

        SelectTextbookAreaActivity.Companion.start(context, mList);
    }

}
