/*
 * Holds the six text views of one row built from item_transform_drop_rec_layout, found once in the
 * constructor and handed out through getters so an adapter can fill them when it binds a record.
 */
package com.quanevan.tyty.inst.ui.opw.items;

import android.view.ViewGroup;
import android.widget.TextView;

import com.quanevan.tyty.common.ui.base.ViewHolderBase;
import com.quanevan.tyty.inst.R;

/**
 * 转课记录
 */
public class DropCourseRecViewHolder extends ViewHolderBase {

    /**
     * Each field is set once in the constructor and never reassigned, so every getter returns the
     * same view for this holder's lifetime.
     */
    private TextView payTime;
    private TextView operator;
    private TextView recordTime;
    private TextView orderProject;
    private TextView payType;
    private TextView payPrice;

    public DropCourseRecViewHolder(ViewGroup parent, int viewType) {
        // Java runs the base constructor first, and the lookups below search the row it sets up
        // from this layout.
        super(R.layout.item_transform_drop_rec_layout, parent, viewType);
        payTime = findView(R.id.tv_pay_time);
        operator = findView(R.id.tv_operator);
        recordTime = findView(R.id.tv_record_time);
        orderProject = findView(R.id.tv_order_project);
        payType = findView(R.id.tv_pay_type);
        payPrice = findView(R.id.tv_pay_price);
    }

    public TextView getPayTime() {
        return payTime;
    }

    public TextView getOperator() {
        return operator;
    }

    public TextView getRecordTime() {
        return recordTime;
    }

    public TextView getOrderProject() {
        return orderProject;
    }

    public TextView getPayType() {
        return payType;
    }

    public TextView getPayPrice() {
        return payPrice;
    }

}
