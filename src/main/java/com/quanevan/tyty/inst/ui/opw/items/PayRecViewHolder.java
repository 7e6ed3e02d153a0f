/*
 * Holds the six text views of one row built from item_pay_rec_layout, found once in the
 * constructor and exposed by getters for an adapter to fill.
 */
package com.quanevan.tyty.inst.ui.opw.items;

import android.view.ViewGroup;
import android.widget.TextView;

import com.quanevan.tyty.common.ui.base.ViewHolderBase;
import com.quanevan.tyty.inst.R;

/**
 * 缴费记录
 */
public class PayRecViewHolder extends ViewHolderBase {

    /**
     * The view ids match those of DropCourseRecViewHolder, and only the layout resource differs
     * between the two holders.
     */
    private TextView payTime;
    private TextView operator;
    private TextView recordTime;
    private TextView orderProject;
    private TextView payType;
    private TextView payPrice;

    public PayRecViewHolder(ViewGroup parent, int viewType) {
        // The base constructor runs first, and every findView call below depends on the row it
        // sets up from this layout.
        super(R.layout.item_pay_rec_layout, parent, viewType);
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
