/*
 * Checks that the statistics presenter, given a workcell item with a team and a requested day,
 * fetches that day's assignments from a local backend stub and reports per-member completion and
 * per-task counts to its view. The stub is started before the test, and the social service base
 * URL points at it. The presenter answers on the main looper, so the test idles that looper in a
 * polling loop until the view callback has fired. The test then checks the counts and the query
 * the presenter sent.
 */
package com.quanevan.tyty.inst.ui.homework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.service.social.model.SAssignment;
import com.quanevan.service.social.model.eWorkcellType;
import com.quanevan.tyty.inst.ui.group.homework.DataItem;
import com.quanevan.tyty.inst.ui.homework.b.DataStatisticsView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import local.backend.BackendStub;

/** Homework statistics: a day's assignments of a published homework counted per member and per task. */
@RunWith(RobolectricTestRunner.class)
public class DataStatisticsTaskPresenterTest {
    /**
     * Local HTTP stub that answers canned JSON per method and path and records requests, so the
     * test can inspect the query the presenter sent.
     */
    private BackendStub backend;
    private DataStatisticsView view;
    /**
     * Set only by the view callback; it stays null until the presenter has delivered a result, and
     * the polling loop waits on exactly that.
     */
    private DataItem shown;
    private List<DataStatisticsTaskPresenter.TaskStat> stats;

    @Before
    public void startBackend() throws Exception {
        backend = new BackendStub(null).start();
        // Must run before the presenter is created and loads, so that every request it makes goes
        // to the stub and not to a real server.
        ServiceUrls.instance.SocialServiceBaseUrl = backend.url();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void countsDoneMembersAndTasksOfTheDay() throws Exception {
        // Two assignments: the first has both tasks done, the second only "Read". Traced through
        // the asserts: one member completed and one undone; "Read" is done 2 times, and "Record"
        // is done 1 of 2.
        backend.answer("GET", "/workcell/w1/Assignments", "{\"code\":200,\"assignments\":["
                + "{\"elements\":[{\"task\":{},\"title\":\"Read\",\"taskStatus\":\"done\"},{\"task\":{},\"title\":\"Record\",\"taskStatus\":\"done\"}]},"
                + "{\"elements\":[{\"task\":{},\"title\":\"Read\",\"taskStatus\":\"done\"},{\"task\":{},\"title\":\"Record\"}]}]}");
        DataItem item = new DataItem("w1", "Week 1", eWorkcellType.serial, "2026-12-01", "2026-12-07", "2026-12-01", "Ann");
        item.teamId = "t1";
        item.requestDate = "2026-12-03";
        DataStatisticsTaskPresenter presenter = new DataStatisticsTaskPresenter(item);
        // The presenter holds its view weakly: the test keeps it.
        view = new DataStatisticsView() {
            public void showItemStatistics(DataItem dataItem, List<DataStatisticsTaskPresenter.TaskStat> s) { shown = dataItem; stats = s; }
            public void showAssignmentStats(DataStatisticsTaskPresenter.TaskStat stat, List<SAssignment> assignments) { }
            public void showMessage(String msg) { }
            public void showWarning(String msg) { }
            public void showLoading() { }
            public void hideLoading() { }
        };
        // Attached before loadData so the result has a receiver; the view passed here is the
        // field, which keeps the anonymous view alive.
        presenter.attachView(view);

        presenter.loadData();
        // Polls for up to ten seconds. The response is handled off the main thread and posted
        // back, and Robolectric runs posted work only when the main looper is idled.
        long end = System.currentTimeMillis() + 10000;
        while (shown == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertNotNull(shown);
        assertEquals("1", shown.completedNum);
        assertEquals("1", shown.undoneNum);
        assertEquals("2", stats.get(0).doneCount);
        assertEquals("1", stats.get(1).doneCount);
        assertEquals("2", stats.get(1).totalCount);
        // The teamId and requestDate set on the item above must both reach the query string of the
        // assignments request.
        String query = backend.last("GET", "/workcell/w1/Assignments").query;
        assertEquals(true, query.contains("teamId=t1") && query.contains("date=2026-12-03"));
    }
}
