/*
 * Shows a group's related courses through a RelatedCoursesController hosted in this activity and
 * hands the chosen courses back to the caller. Both launchers put the group under "group_info",
 * and startForEdit also passes an "edit" flag. onCreate reads the group before initViews, because
 * the controller is built with it. The on-screen back button always goes through finishWithResult.
 * The system back key does so only when the controller reports changes.
 */
package com.quanevan.tyty.inst.ui.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quanevan.common.UI.activity.ActivityResults;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.tyty.common.customView.ColorFiltButton;
import com.quanevan.tyty.common.customView.ColorFiltImageView;
import com.quanevan.tyty.inst.R;
import com.zhy.autolayout.AutoRelativeLayout;
import solid.ren.skinlibrary.b.i;

public class RelatedCoursesActivity extends BaseActivity {

    private TextView titleText;
    private ColorFiltImageView backButton;
    private ColorFiltButton searchButton,sureButton;
    /**
     * Owns the course list and the selection state; isModified and getSelectedCourses are read
     * from it on exit.
     */
    private RelatedCoursesController listController;
    private AutoRelativeLayout container;
    private SGroupInfo groupInfo;

    public static void start(ActivityResults activityResults, SGroupInfo groupInfo, ActivityResults.ResultCallback cb){
        Intent intent = new Intent(activityResults.getContext(), RelatedCoursesActivity.class);
        intent.putExtra("group_info", groupInfo);
        activityResults.startForResult(intent,cb);
    }

    /**
     * Same as start, plus the "edit" flag that initViews forwards to the controller.
     */
    public static void startForEdit(ActivityResults activityResults, SGroupInfo groupInfo, boolean edit, ActivityResults.ResultCallback cb){
        Intent intent = new Intent(activityResults.getContext(), RelatedCoursesActivity.class);
        intent.putExtra("group_info", groupInfo);
        intent.putExtra("edit", edit);
        activityResults.startForResult(intent,cb);
    }
    
    @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_related_courses);

        if(getIntent() != null){
            // Stays null when there is no intent; finishWithResult then treats the group as
            // unsaved and always returns a result.
            groupInfo = (SGroupInfo) getIntent().getSerializableExtra("group_info");
        }

        initViews();
    }

    private void initViews(){
        titleText = (TextView) findView(R.id.tv_courses_title);
        backButton = (ColorFiltImageView) findView(R.id.iv_courses_back);
        searchButton = (ColorFiltButton) findView(R.id.search);
        sureButton = (ColorFiltButton) findView(R.id.sure_btn);
        container = (AutoRelativeLayout) findView(R.id.rl_container);

        titleText.setText(i.c(R.string.title_glkc));
        backButton.setOnClickListener(view->onBackClick(view));

        // Defaults to false, so activities opened through start get a controller with edit off.
        boolean edit = getIntent().getBooleanExtra("edit", false);

        listController = new RelatedCoursesController(getHost(), searchButton, groupInfo, edit);
        listController.attachTo(container);
    }

    private void onBackClick(View view){
        finishWithResult();
    }

    // Hands the selected courses back when they changed or the group is not saved yet
    public void finishWithResult(){
        // When none of the three conditions holds, setResult is never called, so the caller gets
        // no "related_courses" extra.
        if(listController.isModified() || groupInfo == null || groupInfo.id == null){
            Intent intent = new Intent();
            intent.putExtra("related_courses", listController.getSelectedCourses());
            setResult(0, intent);
        }

        finish();
    }

    @Override
    public void onBackPressed() {
        // An unmodified list takes the default back path, which sets no result even for a group
        // whose id is null, unlike the on-screen back button.
        if(listController.isModified()){
            finishWithResult();
        }else{
            super.onBackPressed();
        }
    }
}
