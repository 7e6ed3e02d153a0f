/*
 * Shows one row per student with name, a finished/total count, a 1-based rank and a horizontal
 * list of that student's task items. All of those horizontal lists, plus the view passed to the
 * constructor, are kept scrolled to the same place. Every RecyclerView given to bindRecyclerView
 * joins syncedViews. A touch on any of them stops them all, and scrolling one moves the others.
 * The last synced position and offset are stored in shared fields so that a row bound later starts
 * at the same place.
 */
package com.quanevan.tyty.inst.ui.adapter;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanevan.common.UI.activity.ActivityResults;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.tyty.common.ui.UserNameUtils;
import com.quanevan.tyty.commonqp.PortChooser;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.group.homework.status.HomeworkStatus;

import java.util.HashSet;

public class CheckHomeworkRightNewAdapter extends BaseQuickAdapter<HomeworkStatus, BaseViewHolder> {

    private final BaseActivity activity;
    private ActivityResults.ResultCallback callback;
    /**
     * Holds every view passed to bindRecyclerView, including recycled row views. The set keeps a
     * view only once, but views are never removed.
     */
    private HashSet<RecyclerView> syncedViews = new HashSet<>();

    /**
     * Both fields start at -1 and are written only from onScrolled, so until something scrolls,
     * new rows are not repositioned.
     */
    private int savedPosition = -1;
    private int savedOffset = -1;

    public CheckHomeworkRightNewAdapter(BaseActivity activity, RecyclerView recyclerView) {
        // PortChooser.choose selects between the two row layouts.
        super(PortChooser.choose(R.layout.item_check_home_right_content, R.layout.item_check_home_right_content_port));
        this.activity = activity;
        // The view passed here must use a LinearLayoutManager or none at all, because
        // bindRecyclerView casts its layout manager.
        bindRecyclerView(recyclerView);
    }

    public void setCallback(ActivityResults.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeworkStatus item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, HomeworkStatus homework) {

        holder.a(R.id.check_homework_item_stuName_txt, UserNameUtils.getDisplayName(homework.assignment.toUser));
        // For example, 3 of 5 finished shows 3/5. The rank is the layout position plus one, so the
        // top row shows 1.
        holder.a(R.id.check_homework_item_complete_txt, String.format("%d/%d", homework.finishedCount, homework.totalCount));
        holder.a(R.id.check_homework_item_rank_txt, String.valueOf(holder.getLayoutPosition() + 1));

        {//decorate right recycler view.
            RecyclerView rvMain = holder.b(R.id.rv_right_content);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            rvMain.setLayoutManager(linearLayoutManager);

            // Each bind makes a fresh adapter for the row's horizontal list, fed with this
            // assignment's elements and user and the adapter's current callback.
            CheckTaskRightItemRecyclerAdapter recyclerAdapter = new CheckTaskRightItemRecyclerAdapter(activity, homework.assignment.elements, homework.assignment.toUser);
            recyclerAdapter.setAssignmentId(homework.assignment.assignmentId);
            recyclerAdapter.setCallback(callback);
            rvMain.setAdapter(recyclerAdapter);

            // Binding after the layout manager is set lets the saved position and offset be
            // applied to this row straight away.
            bindRecyclerView(rvMain);
        }
    }

    public void bindRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        // The restore happens only when both saved values are above 0, so a first visible item at
        // 0 or a non-positive edge leaves the new view at its own start.
        if (layoutManager != null && savedPosition > 0 && savedOffset > 0) {
            layoutManager.scrollToPositionWithOffset(savedPosition + 1, savedOffset);
        }

        syncedViews.add(recyclerView);

        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                // A touch on any synced view stops every synced view's fling. Returning false lets
                // the event carry on to normal scrolling.
                if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {
                    for (RecyclerView syncedView : syncedViews) {
                        syncedView.stopScroll();
                    }
                }
                return false;
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The cast and findFirstVisibleItemPosition assume this view has a
                // LinearLayoutManager. A view with no children returns just after.
                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstPos = lm.findFirstVisibleItemPosition();
                View firstView = lm.getChildAt(0);
                if (firstView == null) return;
                // The first child's right edge is where the next item begins. If item 3 is first
                // and its right edge sits at 120 px, the other views get
                // scrollToPositionWithOffset(4, 120), so their item 4 starts at 120 px, lining up
                // with this one.
                int offset = lm.getDecoratedRight(firstView);
                for (RecyclerView view : syncedViews) {
                    if (recyclerView != view) {
                        lm = (LinearLayoutManager) view.getLayoutManager();
                        if (lm != null) {

                            savedPosition = firstPos;
                            savedOffset = offset;

                            lm.scrollToPositionWithOffset(savedPosition + 1, savedOffset);
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }
}
