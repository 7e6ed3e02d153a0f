/*
 * Opens a screen that lists remarks for the signed-in user. It builds a titled header with one
 * right-hand button and passes both to a RemarkListSubview, which fills the body.
 */
package com.quanevan.tyty.qpinst.ui.course.remark;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.ColorFiltButton;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.common.ViewBaseActivity;
import com.quanevan.tyty.inst.ui.common.header.HeaderAction;
import com.quanevan.tyty.inst.ui.course.remark.RemarkListSubview;
import com.quanevan.tyty.inst.ui.course.remark.eRemarkFromType;

import solid.ren.skinlibrary.b.i;

public class RemarkListActivity extends ViewBaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, RemarkListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        HeaderAction headerAction = new HeaderAction(i.c(R.string.button_khdp));
        setHeader(headerAction);

        // The button is created before the subview so that it can be passed in; it gets no
        // listener here.
        ColorFiltButton rightButton = headerAction.addRightButton(i.c(R.string.button_shai_xuan));

        // The user id comes from AppConfig.AppSession, so AppSession.user must be set before this
        // activity starts. The subview attaches to the body layout that the base activity
        // provides.
        RemarkListSubview fragment = new RemarkListSubview(getActivity(), AppConfig.AppSession.user.userId, "", i.c(R.string.button_khdp), eRemarkFromType.fromClass, rightButton);
        fragment.attachTo(getBodyLayout());
    }
}
