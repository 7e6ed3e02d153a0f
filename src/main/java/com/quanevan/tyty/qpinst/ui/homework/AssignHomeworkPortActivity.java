/*
 * Builds the homework management screen as a row of tab buttons, each bound to a subview through
 * addSubview. The assign tab is always added first and the library tab always last. When the
 * ClassHomeworkSubview extra is false, the assigned, review and completion tabs sit between them.
 * A launch tag picks the starting tab, and finish releases the assign page before the activity
 * closes.
 */
package com.quanevan.tyty.qpinst.ui.homework;

import android.os.Bundle;

import com.quanevan.common.app.eLan;
import com.quanevan.service.apppages.model.ePreSetType;
import com.quanevan.service.message.model.eDotType;
import com.quanevan.service.utils.LSLogUtils;
import com.quanevan.tyty.common.app.AppGlobals;
import com.quanevan.tyty.common.customView.ButtonsContainer;
import com.quanevan.tyty.common.customView.ScrollButton;
import com.quanevan.tyty.commonqp.ui.base.SubviewSplitActivityPort;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.homework.AssignedHomeworkSubview;
import com.quanevan.tyty.inst.ui.homework.HomeworkExamPresenter;
import com.quanevan.tyty.inst.ui.homework.ReviewHomeworkSubview;

public class AssignHomeworkPortActivity extends SubviewSplitActivityPort {

    protected String groupId = null;
    protected String groupName = null;
    protected AssignHomeworkSubview assignPage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LSLogUtils.point(ePreSetType.homework.toString());
        setupLayout();
        // This button row holds every tab; under a non-Chinese language some buttons are made
        // wider to fit their labels.
        ButtonsContainer bc = (ButtonsContainer) contentView.findViewById(R.id.scrollview);

        groupId = this.getIntent().getStringExtra("groupId");
        groupName = this.getIntent().getStringExtra("groupName");
        // The flag defaults to false, so a launch without it shows all five tabs.
        boolean classHomeworkSubview = this.getIntent().getBooleanExtra("ClassHomeworkSubview", false);

        addAssignTab(bc);

        // With the flag set, only the assign and library tabs are created, at positions 0 and 1.
        if(!classHomeworkSubview){
            addSubview(AppGlobals.appState.language == eLan.ch ? bc.addButton(this) : bc.addWideButton(this),
                    solid.ren.skinlibrary.b.i.c(R.string.button_ybzzy), new AssignedHomeworkSubview(getActivity()));

            ScrollButton dpBtn = (ScrollButton) bc.addButton(this);
            addSubview(dpBtn, solid.ren.skinlibrary.b.i.c(R.string.button_dpzy), new ReviewHomeworkSubview(getActivity(), null));

            // The review button's dot view is registered for check_task dots, so a badge can show
            // on that tab.
            AppGlobals.displayConfig.dots.homeworkDots.addAppDot(eDotType.check_task, dpBtn.dotView);

            addSubview(bc.addButton(this), solid.ren.skinlibrary.b.i.c(R.string.button_xywcd), new HomeworkExamPresenter(getActivity(), groupId));
        }

        addSubview(AppGlobals.appState.language == eLan.ch ?
                bc.addButton(this) : bc.addExtraWideButton(this),
                solid.ren.skinlibrary.b.i.c(R.string.button_xxzyk), new HomeworkLibrarySubview(getActivity(), groupId, groupName, null));

        // The tab named by the hub's launch tag (AssignHomeworkActivity.start), in the order added.
        int tab = java.util.Arrays.asList("publishTask", "publishedTasks", "taskComments", "taskCompletion")
                .indexOf(getIntent().getStringExtra("selectedTableTag"));
        // Example: the tag "taskComments" gives index 2, which is the review tab (assign 0,
        // assigned 1, review 2). A missing or unknown tag gives -1, and any tag while the flag is
        // set falls back to the assign tab at 0.
        selectTab(classHomeworkSubview || tab < 0 ? 0 : tab);
        tabHost.show();
        setHeaderTitle(solid.ren.skinlibrary.b.i.c(R.string.title_homewrok_manage));
   }

    /**
     * This method stores the created page in assignPage, which releaseAssignPage later releases.
     * Both methods are protected, so a subclass changing one should keep the other in step.
     */
    protected void addAssignTab(ButtonsContainer bc) {
        addSubview(bc.addButton(this), solid.ren.skinlibrary.b.i.c(R.string.button_bzzy), assignPage = new AssignHomeworkSubview(subviewHost, groupId));
    }

    @Override
    public void finish() {
        // The page is released before super.finish so its cleanup runs while the activity is still
        // finishing.
        releaseAssignPage();
        super.finish();
    }

    protected void releaseAssignPage() {
        assignPage.release();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
