/*
 * Checks that the "Mine" page adapter routes a tap on a function-grid cell to its listener, and
 * that setClickEnabled(false) silences such taps. A SectionedList holding one FunctionGroup of two
 * items is bound to a laid-out RecyclerView. The GridView inside the first row then supplies the
 * cell for position 1. Only onUserItemClick records anything; the other listener methods are empty
 * because this test never triggers them.
 */
package com.quanevan.tyty.qpinst.activity.main.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanevan.service.apppages.model.eMineItemActionType;
import com.quanevan.service.social.model.SUserUsageRecord;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.qpinst.activity.main.mode.FunctionGroup;
import com.quanevan.tyty.qpinst.activity.main.mode.UserCenterItem;
import com.quanevan.tyty.qpinst.activity.section.SectionedList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** "Mine" page: a tapped function cell reaches the listener with its index in the grid, only while clicks are enabled. */
@RunWith(RobolectricTestRunner.class)
public class MineAdapterTest {

    /**
     * Holds the position and item of each onUserItemClick call in arrival order, so one list
     * comparison checks both and their count.
     */
    private final List<Object> taps = new ArrayList<>();

    @Test
    public void functionTapsReachTheListenerWithTheCellIndex() {
        // Both items share a drawable; only their titles and action types differ, and the order
        // they are listed in sets their grid positions.
        UserCenterItem books = new UserCenterItem("Books", R.drawable.ls_homepage_default, eMineItemActionType.MyBooksTabSubview);
        UserCenterItem works = new UserCenterItem("Works", R.drawable.ls_homepage_default, eMineItemActionType.MyProductSubview);
        SectionedList data = new SectionedList();
        // The group's list order fixes the cell indexes: books is 0, works is 1.
        data.addItem(3, new FunctionGroup(Arrays.asList(books, works)));
        MineAdapter adapter = new MineAdapter(data, new MineAdapter.MineListener() {
            public boolean onRecordClick(int pos, SUserUsageRecord record) { return false; }
            public void onMoreClick() { }
            // Returns true after recording, so the handled path is the one being exercised.
            public boolean onUserItemClick(int pos, UserCenterItem item) { taps.add(pos); taps.add(item); return true; }
            public void onCreationClick() { }
            public void onCourseClick() { }
            public void onExamClick() { }
        });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        // Measuring and laying out makes the RecyclerView create its first row, which holds the
        // grid found next.
        list.layout(0, 0, 800, 1200);

        GridView grid = list.getChildAt(0).findViewById(R.id.grid_view);
        // The cell is built straight from the grid's adapter at position 1 rather than taken from
        // laid-out children, so it exists whatever the grid's own layout state is.
        View worksCell = grid.getAdapter().getView(1, null, grid);
        worksCell.performClick();
        // One tap adds two entries: the index 1 and the works item itself.
        assertEquals(Arrays.asList(1, works), taps);

        adapter.setClickEnabled(false);
        // Tapping the same cell again after disabling must not reach the listener, so the list
        // stays at the two entries from the first tap.
        worksCell.performClick();
        assertEquals(2, taps.size());
        // Disabling clicks leaves the grid's data untouched: position 1 is still the same works
        // object.
        assertSame(works, grid.getAdapter().getItem(1));
    }
}
