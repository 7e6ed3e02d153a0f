/*
 * Full-screen page that hosts a MyPracticeSubview under a centred header and destroys that subview
 * when the activity is destroyed.
 */
package com.quanevan.tyty.inst.ui.homework;

import android.content.Intent;
import android.os.Bundle;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.common.BaseCourseFragment;
import com.quanevan.tyty.inst.ui.common.ViewBaseActivity;
import com.quanevan.tyty.inst.ui.common.header.HeaderAction;
import com.quanevan.tyty.inst.ui.mine.subview.MyPracticeSubview;

import solid.ren.skinlibrary.b.i;

public class MyPracticeDetailActivity_H extends ViewBaseActivity {

    /**
     * Kept in a field so that onDestroy can release the subview created in onCreate.
     */
    private BaseCourseFragment presenter;

    public static void start(BaseActivity activity) {
        Intent intent = new Intent(activity, MyPracticeDetailActivity_H.class);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        HeaderAction header = new HeaderAction(i.c(R.string.button_all_homework));
        setHeader(header);
        header.setTitleCentered(true);

        presenter = new MyPracticeSubview(getActivityContext());

        // The subview is attached to the container supplied by ViewBaseActivity.
        presenter.attachTo(getContainer());
    }


    @Override
    protected void onDestroy() {
        // Null if onCreate never reached the assignment.
        if (presenter != null) {
            // The subview is destroyed before super.onDestroy runs.
            presenter.destroy();
        }
        super.onDestroy();
    }
}
