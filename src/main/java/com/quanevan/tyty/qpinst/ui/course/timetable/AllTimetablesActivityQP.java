/*
 * Shows an AllTimetablesSubview under a header with a title and a back button. The back button
 * runs the normal back behaviour.
 */
package com.quanevan.tyty.qpinst.ui.course.timetable;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quanevan.service.apppages.model.ePreSetType;
import com.quanevan.service.utils.LSLogUtils;
import com.quanevan.tyty.commonqp.PortChooser;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.common.ViewBaseActivity;

import solid.ren.skinlibrary.b.i;

public class AllTimetablesActivityQP extends ViewBaseActivity {

    private TextView titleView;
    private AllTimetablesSubview timetableFragment;

    public static void start(Activity context) {
        Intent intent = new Intent(context, AllTimetablesActivityQP.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	LSLogUtils.point(ePreSetType.school_schedule.toString());

    	// Chooses between two header layouts. The title and back button are looked up only after
    	// the header is set.
    	setHeaderLayout(PortChooser.chooseLayout(R.layout.header_homeworklist, R.layout.header_homeworklist_port_new));
    	titleView = (TextView) findViewById(R.id.header_base_title_bar);
    	titleView.setText(i.c(R.string.title_jgkb));
    	
    	initFragment();
    	
    	getView(R.id.back_btn).setOnClickListener(v -> onBackClicked(v));
    }
    
    private void onBackClicked(View v) {
    	onBackPressed();
	}

	/**
	 * The subview is created and attached to the container layout provided by the base activity.
	 */
	private void initFragment() {
		timetableFragment = new AllTimetablesSubview(getActivity());
    	timetableFragment.attachTo(getContainerLayout());
    }

}
