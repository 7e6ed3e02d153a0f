/*
 * Covers enrolment through CourseDealActivity. A test calls the starter's enroll from a host
 * activity with a student and a course that has one price. It then builds the deal screen from the
 * intent the host recorded, types a count and discount into the form cells and submits. The
 * stubbed order service records the POST body, whose fields are checked. The host's receiveResult
 * hands the screen's result back so the enroll callback can be seen. The last test checks
 * BuyCourseItem's pricing directly, with no screen.
 */
package com.quanevan.tyty.inst.ui.course.deal.way;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.service.order.model.eDiscountType;
import com.quanevan.service.social.model.course.CoursePrice;
import com.quanevan.service.social.model.course.SCourseArgu;
import com.quanevan.service.user.model.SUser;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.course.deal.way.view.BuyCourseItem;
import com.quanevan.tyty.inst.ui.course.deal.way.view.cell.CourseBuySumCell;
import com.quanevan.tyty.inst.ui.course.deal.way.view.cell.DiscountCell;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import local.backend.BackendStub;
import local.test.MainLooper;

/** Enrol a student in a course (J8): the form's count and discount make the order sent; the caller hears success. */
@RunWith(RobolectricTestRunner.class)
public class CourseDealActivityTest {

    /**
     * The single CoursePrice is 1000.0 for 10 periods, so one period costs 100.0, which is the
     * unit behind every expected total below.
     */
    private static SCourseArgu course() {
        SCourseArgu course = new SCourseArgu();
        course.id = "c1";
        course.title = "Phonics";
        course.coursePrices = Collections.singletonList(new CoursePrice("p1", "c1", null, 1000.0, 10));
        return course;
    }

    /** Opens the deal form of the started intent, enters the count and discount and submits it. */
    private static CourseDealActivity submit(Intent started, String count, String discount) throws InterruptedException {
        CourseDealActivity screen = Robolectric.buildActivity(CourseDealActivity.class, started).setup().get();
        // The form's cells are found by position: child 2 must be the count cell and child 3 the
        // discount cell, or the casts below fail.
        ViewGroup items = screen.findViewById(R.id.deal_items);
        ((CourseBuySumCell) items.getChildAt(2)).getBuyNumTv().setText(count);
        ((DiscountCell) items.getChildAt(3)).getDiscountTv().setText(discount);
        screen.findViewById(R.id.deal_submit).performClick();
        // The screen finishing is taken as the sign that the order answer was handled.
        MainLooper.waitFor(screen::isFinishing);
        return screen;
    }

    @Test
    public void enrolsWithTheEditedCountAndDiscount() throws Exception {
        BackendStub backend = new BackendStub(null).start();
        ServiceUrls.instance.OrderServiceBaseUrl = backend.url();
        backend.answer("POST", "/order/buyCourse", "{\"code\":200}");
        SUser user = new SUser();
        user.userId = "s1";
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // A one-element array lets the callback lambda record what it was given.
        boolean[] enrolled = {false};
        CourseDealActivity.starter.enroll(host, user, Collections.singletonList(course()), ok -> enrolled[0] = ok);
        Intent started = shadowOf(host).getNextStartedActivity();
        // Count 5 at 100.0 a period is 500.0, and a discount of 80 keeps 80 percent of it, so
        // realPrice is expected to be 400.0.
        CourseDealActivity screen = submit(started, "5", "80");
        String body = backend.last("POST", "/order/buyCourse").body;
        // This test has no tearDown, so the stub is stopped here once the body has been read.
        backend.stop();
        assertTrue(body, body.contains("\"userId\":\"s1\"") && body.contains("\"courseId\":\"c1\"")
                && body.contains("\"realPrice\":400.0") && body.contains("\"orderInfoType\":\"firstBuy\""));
        // The screen must set RESULT_OK before it finishes.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The separately built activities are not linked, so the result is handed to the host by
        // hand, and that is what reaches the enroll callback.
        shadowOf(host).receiveResult(started, Activity.RESULT_OK, null);
        assertTrue(enrolled[0]);
    }

    @Test
    public void aClearedDiscountFieldChargesTheFullTotal() throws Exception {
        BackendStub backend = new BackendStub(null).start();
        ServiceUrls.instance.OrderServiceBaseUrl = backend.url();
        backend.answer("POST", "/order/buyCourse", "{\"code\":200}");
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        CourseDealActivity.starter.enroll(host, new SUser(), Collections.singletonList(course()), ok -> { });
        // An empty discount field must mean no discount: 5 periods at 100.0 give 500.0 for both
        // realPrice and payPrice.
        submit(shadowOf(host).getNextStartedActivity(), "5", "");
        String body = backend.last("POST", "/order/buyCourse").body;
        backend.stop();
        assertTrue(body, body.contains("\"realPrice\":500.0") && body.contains("\"payPrice\":500.0"));
    }

    @Test
    public void aDiscountIsAPercentageAndAMinusNeverGoesBelowZero() {
        // With the default discount type, discountNum is the percentage kept: 4 periods at 100.0
        // make 400.0, and 50 leaves 200.0.
        BuyCourseItem item = new BuyCourseItem(course());
        item.count = 4;
        item.discountNum = 50;
        assertEquals(200.0, item.getPayable(), 0.001);
        // In minus mode the amount is subtracted. 400.0 minus 500 would be -100.0, and getPayable
        // must clamp it to 0.0.
        item.discountType = eDiscountType.minus;
        item.discountNum = 500;
        assertEquals(0.0, item.getPayable(), 0.001);
    }
}
