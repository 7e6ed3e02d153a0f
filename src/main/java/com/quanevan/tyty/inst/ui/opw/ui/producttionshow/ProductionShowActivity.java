/*
 * Opens a screen for a lecture's student works. start packs the lecture id and a source course id
 * into the intent; onCreate shows a single TextView built from the teach_production_title resource
 * and the lecture id.
 */
package com.quanevan.tyty.inst.ui.opw.ui.producttionshow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.inst.R;

import solid.ren.skinlibrary.b.i;

/**
 * The students' works of a lecture, shown on the classroom screen.
 */
public class ProductionShowActivity extends BaseActivity {

    public static void start(Activity parent, String lectureId, String sourceCourseId) {
        Intent intent = new Intent(parent, ProductionShowActivity.class);
        // "lecture_id" is the key onCreate reads back, so the two must stay identical.
        intent.putExtra("lecture_id", lectureId);
        intent.putExtra("sourceCourseId", sourceCourseId);
        parent.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        // String concatenation turns a missing extra into the text "null" rather than failing.
        title.setText(i.c(R.string.teach_production_title) + " " + getIntent().getStringExtra("lecture_id"));
        setContentView(title);
    }
}
