/*
 * A screen for editing a plan task template. start passes the model through HashUtil and the
 * workcell as a serializable extra, then opens the screen for a result. onCreate reads both back,
 * sets the header and action bar, and gives the model, workcell and an action-bar button to
 * PlanTaskEditor, which attaches to the content container. The header's left button goes to
 * onSaveClicked. In simple-homework mode it asks for confirmation before leaving; otherwise it
 * calls planEditor.handleBack.
 */
package com.quanevan.tyty.inst.ui.homework;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quanevan.common.UI.activity.ActivityResults;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.model.SWorkcell;
import com.quanevan.service.social.model.SWorkcellArgu;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.tools.HashUtil;
import com.quanevan.tyty.common.customView.ConfirmDialog;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.common.ViewBaseActivityPort;
import com.quanevan.tyty.inst.ui.common.actionbar.ActionBarFactory;
import com.quanevan.tyty.inst.ui.common.header.HeaderAction;

public class EditPlanTaskModelActivity_V extends ViewBaseActivityPort {

    private PlanTaskEditor planEditor;
    private PlanTaskModel planModel;

    public static void start(final BaseActivity activity,
                             final PlanTaskModel model, SWorkcellArgu workcell, final ActivityResults.ResultCallback callback) {

        Intent intent = new Intent(activity, EditPlanTaskModelActivity_V.class);
        intent.putExtra("workcell", workcell);
        HashUtil.putObject(intent, model);

        activity.startForResult(intent, callback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read with the same class key that start used with HashUtil.putObject.
        planModel = HashUtil.getObject(getIntent(), PlanTaskModel.class);
        SWorkcellArgu workcell = (SWorkcellArgu) getIntent().getSerializableExtra("workcell");

        //header
        HeaderAction headerAction = new HeaderAction("编辑模板", true);
        setHeader(headerAction);

        //action bar
        ActionBarFactory actionBarFactory = new ActionBarFactory();
        addActionBar(actionBarFactory);

        planEditor = new PlanTaskEditor(planModel, getBaseActivity(), workcell);
        // The editor receives the action-bar button as its saveButton before it attaches to the
        // content container.
        planEditor.saveButton = actionBarFactory.addButton(solid.ren.skinlibrary.b.i.c(R.string.button_b_cun));
        planEditor.attach(getContentContainer());

        // The handler is named onSaveClicked, but it is bound to the header's left button and only
        // decides how the screen is left.
        headerAction.leftButton.setOnClickListener(this::onSaveClicked);

    }

    private void onSaveClicked(View view)
    {
        if(AppConfig.settings.isSimpleHomework()){
            // The return below skips planEditor.handleBack, so confirming closes the screen
            // without going through the editor.
            ConfirmDialog.show(getBaseActivity(), solid.ren.skinlibrary.b.i.c(R.string.title_qxdj),
                    solid.ren.skinlibrary.b.i.c(R.string.message_alt_edit_work_back),
                    solid.ren.skinlibrary.b.i.c(R.string.cancel),
                    EditPlanTaskModelActivity_V::ignoreClick,
                    solid.ren.skinlibrary.b.i.c(R.string.button_q_ding),
                    this::onCancelClicked);
            return;
        }
        planEditor.handleBack();
    }

    /**
     * Bound to the dialog's confirm button; it finishes the activity directly.
     */
    private void onCancelClicked(View view){
        getBaseActivity().finish();
    }

    /**
     * A listener for the dialog's cancel button that does nothing here, so the screen stays open.
     */
    private static void ignoreClick(View view) {
    }

}
