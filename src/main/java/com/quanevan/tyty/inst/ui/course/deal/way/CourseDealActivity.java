/*
 * Screen that enrols one student. Starter packs the user and courses into the intent, onCreate
 * builds a CoursePurchase with this activity as its view, and purchase.start() calls showItems
 * once per course to add that course's cells. Each cell writes its edits straight into the shared
 * BuyCourseItem and recalculates the total from purchase.getPayable(). The submit button sends the
 * order, and showDealResult closes the screen with RESULT_OK on success.
 */
package com.quanevan.tyty.inst.ui.course.deal.way;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.cominterface.CompletionCallback;
import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.service.social.model.StuPeriodResponse;
import com.quanevan.service.social.model.course.CoursePrice;
import com.quanevan.service.social.model.course.SCourseArgu;
import com.quanevan.service.user.model.SUser;
import com.quanevan.tyty.common.ui.UserNameUtils;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.course.deal.CoursePurchase;
import com.quanevan.tyty.inst.ui.course.deal.way.view.BuyCourseItem;
import com.quanevan.tyty.inst.ui.course.deal.way.view.CoursePricesWindow;
import com.quanevan.tyty.inst.ui.course.deal.way.view.cell.BuyTypeCell;
import com.quanevan.tyty.inst.ui.course.deal.way.view.cell.CourseBuySumCell;
import com.quanevan.tyty.inst.ui.course.deal.way.view.cell.CourseNameCell;
import com.quanevan.tyty.inst.ui.course.deal.way.view.cell.DiscountCell;
import com.quanevan.tyty.inst.ui.course.deal.way.view.cell.StartDateCell;
import com.quanevan.tyty.inst.ui.course.deal.way.view.cell.TotalMoneyCell;

import java.util.ArrayList;
import java.util.List;

import solid.ren.skinlibrary.b.i;

/**
 * Enrols a student in courses: per course the price tier (tap the name), first purchase or
 * renewal, the number of periods, a discount and the start date; submit sends the order.
 */
public class CourseDealActivity extends BaseActivity implements CourseWayView {

    /**
     * Shared static instance; starting the screen through it wires the caller's callback to the
     * result.
     */
    public static final Starter starter = new Starter();

    public static class Starter {
        /**
         * The callback hears true once the order went through, false when the form was left.
         */
        public void enroll(BaseActivity activity, SUser user, List<SCourseArgu> courses, final CompletionCallback callback) {
            Intent intent = new Intent(activity, CourseDealActivity.class);
            intent.putExtra("kUser", user);
            // Copied into an ArrayList because putExtra needs a Serializable value and the List
            // interface is not one.
            intent.putExtra("kCourses", new ArrayList<>(courses));
            // Only RESULT_OK maps to true; leaving with back or with any other result gives false.
            activity.startForResult(intent, (resultCode, data) -> callback.onFinish(resultCode == RESULT_OK));
        }
    }

    private CoursePurchase<CourseWayView> purchase;
    private LinearLayout itemsLayout;
    private TotalMoneyCell totalCell;
    private Button submitBtn;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_deal);
        // The deal way is set to BUY before the purchase and its items are created.
        DealWayType.setType(DealWayType.BUY);
        SUser user = (SUser) getIntent().getSerializableExtra("kUser");
        List<SCourseArgu> courses = (List<SCourseArgu>) getIntent().getSerializableExtra("kCourses");

        TextView titleTv = findView(R.id.deal_title);
        titleTv.setText(String.format(i.c(R.string.title_course_deal), UserNameUtils.getDisplayName(user)));
        itemsLayout = findView(R.id.deal_items);
        totalCell = findView(R.id.deal_total);
        submitBtn = findView(R.id.deal_submit);
        // The listener reads purchase only when clicked, after it has been assigned below.
        submitBtn.setOnClickListener(v -> purchase.submit());

        purchase = new CoursePurchase<>(this, user, courses);
        // start() calls back into showItems for each course, so itemsLayout must already be found;
        // updateTotal then shows the starting sum.
        purchase.start();
        updateTotal();
    }

    private void updateTotal() {
        totalCell.setMoney(purchase.getPayable());
    }

    @Override
    public void showItems(final BuyCourseItem item) {
        final CourseBuySumCell sumCell = new CourseBuySumCell(this);
        CourseNameCell nameCell = new CourseNameCell(this);
        nameCell.setTitle(item.course.title);
        // Tapping the course name lets the user pick a price tier; after setPrice, the period
        // count text is rewritten from item.count and the total is redone.
        nameCell.setOnClickListener(v -> showCoursePrices(item.course.title, item.course.coursePrices, price -> {
            item.setPrice(price);
            sumCell.setText(PriceFormatter.Companion.formatDouble(item.count));
            updateTotal();
        }));

        BuyTypeCell typeCell = new BuyTypeCell(this);
        // The chosen buy type is stored on the item and read when the order is built.
        typeCell.setOnSelectChangeListener(buyType -> item.buyType = buyType);

        sumCell.setText(PriceFormatter.Companion.formatDouble(item.count));
        // Every edit of the count field copies the cell's number into item.count and refreshes the
        // total.
        sumCell.getBuyNumTv().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                item.count = sumCell.getCourseNum();
                updateTotal();
            }
        });

        final DiscountCell discountCell = new DiscountCell(this);
        // A discount edit updates both the type and the amount on the item before the total is
        // redone.
        discountCell.setTextChanged(() -> {
            item.discountType = discountCell.getDiscountType();
            item.discountNum = discountCell.getDiscount();
            updateTotal();
        });

        final StartDateCell startCell = new StartDateCell(this);
        // The picked date is stored on the item for the order and is also shown in the cell.
        startCell.setCallback(date -> {
            item.startDate = date;
            startCell.setText(date);
        });

        // Cells are appended per course in this order, so with two courses the layout holds the
        // five cells of the first and then the five of the second.
        itemsLayout.addView(nameCell);
        itemsLayout.addView(typeCell);
        itemsLayout.addView(sumCell);
        itemsLayout.addView(discountCell);
        itemsLayout.addView(startCell);
    }

    @Override
    public void showCoursePrices(String title, List<? extends CoursePrice> prices, CoursePricesWindow.PriceSelectCallback selectCallback) {
        // A course without price tiers opens nothing, so tapping its name has no effect.
        if (prices != null && !prices.isEmpty()) {
            new CoursePricesWindow(this, title, prices, selectCallback).show();
        }
    }

    @Override
    public void showDealResult(String result, boolean isSuccess) {
        if (isSuccess) {
            showToast(i.c(R.string.message_deal_done));
            setResult(RESULT_OK);
            finish();
        } else {
            // A failure keeps the form open and shows the server message if there is one,
            // otherwise a generic failure text.
            showToast(TextUtils.isEmpty(result) ? i.c(R.string.message_deal_failed) : result);
        }
    }

    @Override
    public void showPayResult(String result, boolean isSuccess) {
        // Payment results are handled exactly like deal results.
        showDealResult(result, isSuccess);
    }

    @Override
    public void setLoading(boolean loading) {
        if (loading) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    @Override
    public void showPayLoading() {
        setLoading(true);
    }

    @Override
    public void hidePayLoading() {
        setLoading(false);
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        submitBtn.setEnabled(enabled);
    }

    // The enrolment form shows no period balance, course argument, group list or pull-to-refresh.
    @Override
    public void showStuPeriod(StuPeriodResponse periodResponse) {
    }

    @Override
    public void showArgu(SCourseArgu tArgu) {
    }

    @Override
    public void setRefreshing(boolean refreshing) {
    }

    @Override
    public void showGroupCourses(SGroupInfo groupInfo, List<? extends SCourseArgu> courseArgus) {
    }

    @Override
    public void showGroupCoursesSelected(SGroupInfo groupInfo, List<? extends SCourseArgu> courseArgus, boolean b) {
    }
}
