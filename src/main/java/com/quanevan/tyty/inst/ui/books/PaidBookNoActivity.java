/*
 * Displays a paper list handed over through the intent, under a header titled by the caller.
 * start() puts the title and the PapersResponse into the intent through HashUtil, and initPapers,
 * run from onCreate, reads both back before attaching a PaperListView.
 */
package com.quanevan.tyty.inst.ui.books;

import android.content.Intent;
import android.os.Bundle;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.model.PapersResponse;
import com.quanevan.tyty.common.tools.HashUtil;
import com.quanevan.tyty.inst.ui.common.ViewBaseActivity;
import com.quanevan.tyty.inst.ui.common.header.HeaderAction;

public class PaidBookNoActivity extends ViewBaseActivity {

    /**
     * initPapers reads response.papers directly, so the launching intent must carry a
     * PapersResponse stored the way this method stores it.
     */
    public static void start(BaseActivity activity, PapersResponse responses, String title){
        Intent intent = new Intent(activity, PaidBookNoActivity.class);
        intent.putExtra("key_title", title);
        HashUtil.putToIntent(intent, responses);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initPapers();
    }

    private void initPapers() {
        Intent intent = getIntent();
        PapersResponse response = HashUtil.getFromIntent(intent, PapersResponse.class);
        String title = intent.getStringExtra("key_title");
        HeaderAction headerAction = new HeaderAction(title);
        setHeader(headerAction);
        new PaperListView(getBaseActivity(), response.papers).attachTo(getContentContainer());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
