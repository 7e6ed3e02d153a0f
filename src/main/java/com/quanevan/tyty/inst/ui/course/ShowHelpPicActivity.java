/*
 * Opens a help page whose text is chosen by the "helpType" extra. show() starts either this
 * activity or ShowHelpPicPortActivity, as PortChooser decides, and onCreate puts a single TextView
 * under the course-help header.
 */
package com.quanevan.tyty.inst.ui.course;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.quanevan.tyty.commonqp.PortChooser;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.common.ViewBaseActivity;
import com.quanevan.tyty.inst.ui.common.header.HeaderAction;
import com.quanevan.tyty.qpinst.ui.course.ShowHelpPicPortActivity;

import solid.ren.skinlibrary.b.i;

/**
 * Instructions page of a course feature, picked by its help number (3: classroom layouts).
 */
public class ShowHelpPicActivity extends ViewBaseActivity {

    public static final int HELP_ROOM_LAYOUT = 3;

    public static void show(Activity activity, int helpType) {
        Intent intent = new Intent(activity, PortChooser.choose(ShowHelpPicActivity.class, ShowHelpPicPortActivity.class));
        intent.putExtra("helpType", helpType);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeader(new HeaderAction(i.c(R.string.title_course_help)));
        TextView textView = new TextView(this);
        // A missing extra reads as 0; any number other than HELP_ROOM_LAYOUT still adds the text
        // view but leaves it empty.
        if (getIntent().getIntExtra("helpType", 0) == HELP_ROOM_LAYOUT) {
            textView.setText(i.c(R.string.help_room_layout));
        }
        getBodyLayout().addView(textView);
    }
}
