/*
 * Builds the portrait version of the student course screen: a tab layout at the top, with a
 * summary page and a course list page bound to its two tabs. initViews runs after setTopLayout
 * because initTabs looks up tab_layout. initTabs must also run before any addTabPage call, since
 * it is the code that assigns tabLayout and adds the tabs that getTabAt reads.
 */
package com.quanevan.tyty.qpinst.ui.course.stucourse;

import android.os.Bundle;

import com.quanevan.tyty.common.customView.IndicatorTabLayout;
import com.quanevan.tyty.commonqp.ui.base.SubviewSplitActivityPort;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.nonfinance.lesson.CourseSummarySubview;
import com.quanevan.tyty.inst.nonfinance.lesson.StudentCourseSubview;

import solid.ren.skinlibrary.b.i;

public class StuCourseLessonActivityPort extends SubviewSplitActivityPort {
	private IndicatorTabLayout tabLayout;
	private CourseSummarySubview unreadLessonsPage;
	private StudentCourseSubview lessonListPage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTopLayout(R.layout.include_top_tablayout);

		initViews();
	}

	private void initViews() {
		setTitleText(i.c(R.string.button_stu_course_lesson));
		initTabs(new String[]{i.c(R.string.title_khhz), i.c(R.string.title_xykc)});

		unreadLessonsPage = new CourseSummarySubview(getActivity());
		// Each page is tied to the view of the tab at the same index.
		addTabPage(tabLayout.getTabAt(0).view, unreadLessonsPage);

		lessonListPage = new StudentCourseSubview(getActivity());
		addTabPage(tabLayout.getTabAt(1).view, lessonListPage);

		setBackgroundColorRes(R.color.ls_new_color_bg);
		getContentPanel().setMargins(0, 0, 0, 0);

		// Page 0 is shown to match tab 0, which initTabs has already selected.
		showTab(0);
	}

	// Fills the tab layout with one tab per title and selects the first one
	private void initTabs(String[] titles) {
		tabLayout = (IndicatorTabLayout) getView(R.id.tab_layout);
		for (String title : titles) {
			tabLayout.addTab(tabLayout.newTab().setText(title));
		}
		tabLayout.selectTab(tabLayout.getTabAt(0));
	}
	
	@Override
	protected void onDestroy() {
		// Each page is released before super.onDestroy and its field is cleared, so a repeated
		// call skips it.
		if (unreadLessonsPage != null) {
			unreadLessonsPage.release();
			unreadLessonsPage = null;
		}
		if (lessonListPage != null) {
			lessonListPage.release();
			lessonListPage = null;
		}
		super.onDestroy();
	}
}
