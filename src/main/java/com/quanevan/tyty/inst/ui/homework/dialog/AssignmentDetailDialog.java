/*
 * Shows a read-only view of one shared check-in assignment: cover image, title, date range with
 * total days, description and remark. onCreate styles and sizes the dialog and sets the layout,
 * then fillData looks up the views and copies the assignment's fields into them, and only then
 * does bindListeners wire the close button.
 */
package com.quanevan.tyty.inst.ui.homework.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.model.SShareAssignment;
import com.quanevan.tyty.common.customView.CustomDialog;
import com.quanevan.tyty.common.tools.ImageLoadUtils;
import com.quanevan.tyty.common.ui.BookItemViewUtil;
import com.quanevan.tyty.common.ui.TimeFormatUtil;
import com.quanevan.tyty.inst.R;

/**
 * @Description 查看打卡作业详情界面
 */
public class AssignmentDetailDialog extends CustomDialog {
    /**
     * Passed to the image loader together with the cover view.
     */
    private BaseActivity activity;
    private SShareAssignment assignment;

    private ImageView closeButton;

    public AssignmentDetailDialog(BaseActivity activity, SShareAssignment assignment) {
        super(activity);
        setOwnerActivity(activity);
        this.activity = activity;
        this.assignment = assignment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so the style step runs ahead of the base class's own
        // creation.
        applyDialogStyle(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_clockin_details_activity);
        BookItemViewUtil.fitDialog(this);
        // Must run before bindListeners, because closeButton is only looked up inside fillData;
        // swapping the two would use a null field.
        fillData();
        bindListeners();
    }

    private void bindListeners(){
        closeButton.setOnClickListener(this::onCloseClick);
    }

    private void onCloseClick(View view) {
        this.closeDialog();
    }

    /**
     * 数据填充
     */
    private void fillData() {
        closeButton = findViewById(R.id.dialog_class_sn_close_btn); // 关闭按钮
        ImageView cover = findViewById(R.id.iv_cover); // 封面
        ImageLoadUtils.loadImage(assignment.snapshotUrl, R.drawable.ls_check_in_activity_cover, cover, activity);

        TextView tvName = findView(R.id.tvName); // 标题
        tvName.setText(assignment.title);
        TextView tvTime = findView(R.id.tvTime); // 时间
        // Gives text of the form start-end followed by 共N天, with both dates in yy.MM.dd; N is
        // taken straight from totalDays, not computed from the two dates.
        tvTime.setText(TimeFormatUtil.format(assignment.startDate, "yy.MM.dd") + "-" + TimeFormatUtil.format(assignment.endDate, "yy.MM.dd") + " 共" + assignment.totalDays + "天");
        TextView tvDec = findView(R.id.tvDec); // 内容
        // An empty or null description shows 无, and the remark below follows the same rule.
        tvDec.setText(TextUtils.isEmpty(assignment.desc) ? "无" : assignment.desc);
        TextView tvRemark = findView(R.id.tvRemark); // 备注
        tvRemark.setText(!TextUtils.isEmpty(assignment.remark) ? assignment.remark : "无");
    }
}
