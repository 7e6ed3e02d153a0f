/*
 * Shows a two-tab student course screen under a header: a CourseSummarySubview page and a
 * StudentCourseSubview page. The start method may launch StuCourseLessonActivityPort instead,
 * because PortChooser picks which of the two classes the intent targets. Both pages are created in
 * onCreate and released in onDestroy.
 */
package com.quanevan.tyty.qpinst.ui.course.stucourse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.commonqp.PortChooser;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.nonfinance.lesson.CourseSummarySubview;
import com.quanevan.tyty.inst.nonfinance.lesson.StudentCourseSubview;
import com.quanevan.tyty.inst.ui.common.header.HeaderTopMenuActivity;

import solid.ren.skinlibrary.b.i;

public class StuCourseLessonActivity extends HeaderTopMenuActivity {

	private CourseSummarySubview unreadLessonsPage;
	private StudentCourseSubview lessonListPage;

	private int selectedTab;

	public static void start(Context context) {
		Intent intent = new Intent(context, PortChooser.chooseClass(StuCourseLessonActivity.class, StuCourseLessonActivityPort.class));
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTabTitles(new String[]{i.c(R.string.title_khhz), i.c(R.string.title_xykc)});
		setHeaderTitle(i.c(R.string.button_stu_course_lesson));

		unreadLessonsPage = new CourseSummarySubview(getActivity());
		addPage(unreadLessonsPage);

		lessonListPage = new StudentCourseSubview(getActivity());
		addPage(lessonListPage);

		// A tab click records the index and shows the page at that index. This relies on the pages
		// being added in title order.
		getTopMenu().getTabBar().setOnItemClickListener((view, pos) -> onTabClicked(view, pos));

		selectTab(0);

		// In the new style, the content area gets the new background colour and loses its padding.
		if (AppConfig.useNewStyle()) {
			contentLayout.setBackgroundColor(i.a(R.color.ls_new_color_bg));
			contentLayout.setPadding(0,0,0,0);
		}
	}
	
	@Override
	protected void onDestroy() {
		// Each page is released before super.onDestroy and its field is cleared, so a second pass
		// skips it.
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

	private void onTabClicked(View v, int pos) {
		selectedTab = pos;
		showPage(selectedTab);
	}



}
