/*
 * Shows a text box and a save button; save sends the trimmed text as a new remark of the group
 * passed in by start, then closes. The group list behind it reloads when this screen closes, so
 * the new remark appears there.
 */
package com.quanevan.tyty.inst.ui.course.remark.recommend.setrecommend.addnewremark;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.quanevan.service.common.BaseResponse;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.common.ResponseChecker2;
import com.quanevan.service.social.model.remark.RemarkUserReq;
import com.quanevan.service.social.model.remark.SRecommendRemark;
import com.quanevan.service.social.model.remark.eCommentType;
import com.quanevan.tyty.commonqp.PortChooser;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.common.ViewBaseActivity;
import com.quanevan.tyty.inst.ui.common.header.HeaderAction;
import com.quanevan.tyty.qpinst.ui.course.remark.recommend.EditRecommendRemarkPortActivity;

import solid.ren.skinlibrary.b.i;

/**
 * Writes a new remark into one group (the "category" extra); an empty text is not sent.
 */
public class EditRecommendRemarkActivity extends ViewBaseActivity {

    private EditText contentEdit;

    /**
     * The group must be put here, because save reads it back for its id and types.
     */
    public static void start(Activity activity, SRecommendRemark category) {
        Intent intent = new Intent(activity, PortChooser.chooseActivity(EditRecommendRemarkActivity.class, EditRecommendRemarkPortActivity.class));
        intent.putExtra("category", category);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeader(new HeaderAction(i.c(R.string.courses_remark_new)));
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        contentEdit = new EditText(this);
        contentEdit.setHint(i.c(R.string.courses_remark_hint));
        contentEdit.setMinLines(4);
        Button save = new Button(this);
        save.setText(i.c(R.string.button_b_cun));
        save.setOnClickListener(v -> save());
        layout.addView(contentEdit);
        layout.addView(save);
        // The form goes into the body layout that ViewBaseActivity provides below the header.
        getBodyLayout().addView(layout);
    }

    private void save() {
        String text = contentEdit.getText().toString().trim();
        // An empty or all-space text does nothing and the screen stays open.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        SRecommendRemark category = (SRecommendRemark) getIntent().getSerializableExtra("category");
        // The new remark takes its remark and category types from the group and is always marked
        // eCommentType.evaluate.
        RemarkUserReq remark = new RemarkUserReq(text, category.remarkType, category.categoryType, eCommentType.evaluate);
        CourseService.remarkService.addCategoryRemark(category.categoryId, remark, (BaseResponse r, Exception e) -> {
            // Only a confirmed save closes the screen; otherwise the typed text stays for another
            // try.
            if (ResponseChecker2.check(this, r, e, i.c(R.string.button_b_cun), true, true)) {
                finish();
            }
        });
    }
}
