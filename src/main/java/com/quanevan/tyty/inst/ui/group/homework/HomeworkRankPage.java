/*
 * Shows a group's homework completion ranking for one course and date in a pull-to-refresh list,
 * with the current user's own entry pinned in a separate row above it. The paged adapter gets this
 * page as its data requester. Each request fetches assignments for the stored date. The response
 * handler keeps valid ones, sorts them by completion ratio and numbers them. It then pulls out the
 * current user's item and passes the rest to the adapter. The running rank counter and the pinned
 * item are shared across pages and reset when page 0 is requested.
 */
package com.quanevan.tyty.inst.ui.group.homework;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.UI.BaseSubview;
import com.quanevan.common.cominterface.CompletionCallback;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.common.ResponseChecker2;
import com.quanevan.service.social.model.AssignmentsResponse;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.model.ArrayReceiver;
import com.quanevan.tyty.common.model.DataRequester2;
import com.quanevan.tyty.common.model.ErrorInfo;
import com.quanevan.tyty.common.tools.DateUtils;
import com.quanevan.tyty.common.ui.BookItemViewUtil;
import com.quanevan.tyty.common.ui.adapter.callback.CellUpdater;
import com.quanevan.tyty.common.ui.adapter.callback.CourseSelectionStore;
import com.quanevan.tyty.common.ui.base.PagedListAdapter;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.customView.DisguiseImageView;
import com.quanevan.tyty.inst.ui.adapter.cell.HomeworkRankCell;
import com.quanevan.tyty.inst.ui.group.rank.RankHelper;
import com.zhy.autolayout.c.b_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import solid.ren.skinlibrary.b.i;

public class HomeworkRankPage extends BaseSubview implements DataRequester2<HomeworkRankItem> {
    /**
     * Built in onInitView, so it is null until then.
     */
    private PagedListAdapter<HomeworkRankItem, ListView, HomeworkRankCell> listAdapter;
    private PullToRefreshListView listView;

    private String groupId;
    private String courseId;
    /**
     * Last rank handed out; it keeps counting across pages so numbering does not restart with each
     * response.
     */
    private int rankCounter;
    private RankHelper rankHelper;
    private LinearLayout columnLayout;
    private String date;
    private boolean firstLoad;
    /**
     * The current user's item, shown in columnLayout instead of the list; null when absent, after
     * a failed load or at the start of page 0.
     */
    private HomeworkRankItem myRankItem = null;

    public HomeworkRankPage(BaseActivity context, String groupId, String date, String courseId) {
        super(context, R.layout.subview_serial_detail_port);
        this.groupId = groupId;
        this.courseId = courseId;
        this.date = date;
        rankHelper = new RankHelper();
    }

    @Override
    protected void onInitView() {


        TextView rank = (TextView) findView(R.id.homework_status_head_rank);
        TextView student = (TextView) findView(R.id.homework_status_head_student);
        TextView complete = (TextView) findView(R.id.homework_status_head_completed);
        TextView detail = (TextView) findView(R.id.homework_status_head_homework_detail);

        // The homework detail column is not used on this page.
        detail.setVisibility(View.GONE);


        setTextRes(rank, R.string.description_x_hao);
        setTextRes(student, R.string.description_x_yuan);
        setTextRes(complete, R.string.description_wcd);

        columnLayout = (LinearLayout) findView(R.id.ls_my_serial_column);
        BookItemViewUtil.setupColumn(getActivity(), columnLayout);

        listView = (PullToRefreshListView) findView(R.id.serial_works_listview);
        ListView lv = listView.getRefreshableView();
        lv.setDivider(new ColorDrawable(i.a(R.color.ls_new_color_line)));
        listView.setDividerHeight(b_2.d(AppConfig.DisplayConfig.scale.dp(1)));
        lv.setPadding(b_2.a(32), b_2.d(0), b_2.a(32), 0);

        // This page is passed in as the adapter's data requester.
        listAdapter = new PagedListAdapter<>(getActivity(), this, HomeworkRankCell.createCell(), listView, -1);

        BookItemViewUtil.setupViews(getActivity(), new View[]{listView});

        listAdapter.setClickListener(new CourseSelectionStore<HomeworkRankItem>() {
            @Override
            public boolean onClickItem(int i, HomeworkRankItem homeworkRankItem) {
                return false;
            }
        });

        listAdapter.setCellUpdater(new CellUpdater<HomeworkRankItem, HomeworkRankCell>() {
            @Override
            public void onUpdateCellView(int position, HomeworkRankItem informationData, HomeworkRankCell cell) {
                cell.showDetail.setVisibility(View.GONE);
                cell.order.setText(String.valueOf(informationData.rank));

            }
        });
        // Starts the first load once the views exist.
        listAdapter.reload();

    }

    private void refreshMyRank() {
        // The pinned row appears only for a non-guest user who has an entry in the latest data.
        columnLayout.setVisibility(AppConfig.AppSession.isGuest() == false && myRankItem != null ? View.VISIBLE : View.GONE);
        if (myRankItem != null) {
            // A cell is built by hand over the pinned row's views so the same bindData used for
            // list rows can fill it; the first lookup returns columnLayout itself, since
            // findViewById also checks the view's own id.
            HomeworkRankCell myRankItemCell = new HomeworkRankCell();
            myRankItemCell.columnView = columnLayout.findViewById(R.id.ls_my_serial_column);
            myRankItemCell.order = (TextView) columnLayout.findViewById(R.id.ls_myserial_status_order);
            myRankItemCell.userPhoto = (DisguiseImageView) columnLayout.findViewById(R.id.ls_myserial_status_user_photo);
            myRankItemCell.username = (TextView) columnLayout.findViewById(R.id.ls_myserial_status_username);
            myRankItemCell.progress = (TextView) columnLayout.findViewById(R.id.ls_myserial_status_progress);
            myRankItemCell.showDetail = (TextView) columnLayout.findViewById(R.id.ls_myserial_show_detail);
            myRankItemCell.showDetail.setVisibility(View.GONE);
            myRankItemCell.detailContainer = columnLayout.findViewById(R.id.ls_myserial_show_detail_container);
            myRankItemCell.detailContainer.setVisibility(View.GONE);
            // Bound with position -1 as it has no list position; the rank is then written
            // explicitly, as the cell updater does for list rows.
            myRankItemCell.bindData(-1, myRankItem, false);
            myRankItemCell.order.setText(String.valueOf(myRankItem.rank));
        }
    }

    @Override
    public void onRequesterData(int page, int pageSize, ArrayReceiver<HomeworkRankItem> arrayReceiver) {

        // Page 0 is a fresh load, so numbering restarts at 1 and the previous pinned item is
        // dropped.
        if (page == 0) {

            rankCounter = 0;
            myRankItem = null;

        }

        // Only the date is sent; page and pageSize do not reach the request.
        loadRankData(date, arrayReceiver);

    }

    private void loadRankData(String date, ArrayReceiver<HomeworkRankItem> arrayReceiver) {

        // Without a selected date, today's assignments are requested
        if (TextUtils.isEmpty(date)) date = DateUtils.formatNow("yyyy-MM-dd");
        CourseService.instance.getAssignments(courseId, groupId, date, (response, error) -> onRankDataLoaded(arrayReceiver, response, error));
    }

    private void onRankDataLoaded(ArrayReceiver<HomeworkRankItem> arrayReceiver, AssignmentsResponse response, Exception error) {
        // Cleared before the check, so a failed response leaves the helper empty.
        rankHelper.clear();
        if (ResponseChecker2.check(getActivity(), response, error, i.c(R.string.message_tst_get_data))) {


            ArrayList<HomeworkRankItem> rankItems = new ArrayList<>();
            if (response.assignments != null)
                for (int i = 0; i < response.assignments.size(); i++) {

                    // Assignments failing isValid are left out of both the ranking and the
                    // numbering.
                    if (response.assignments.get(i).isValid()) {
                        HomeworkRankItem item = new HomeworkRankItem(response.assignments.get(i));
                        // Ranks are numbered after the sort below.
                        rankItems.add(item);
                    }
                }


            // Highest completion ratio first
            Collections.sort(rankItems, new Comparator<HomeworkRankItem>() {
                @Override
                public int compare(HomeworkRankItem left, HomeworkRankItem right) {
                    // Completion as integer per-mille: 3/4 gives 750 and 2/3 gives 666, so the 3/4
                    // user sorts first. Each total must be non-zero for this division. Ties return
                    // 0 and keep server order, as Collections.sort is stable.
                    int leftPerMille = left.done * 1000 / left.total;
                    int rightPerMille = right.done * 1000 / right.total;
                    return rightPerMille - leftPerMille;
                }
            });
            // Ranks count on across pages from rankCounter in sorted order.
            for (HomeworkRankItem item : rankItems) {
                // With rankCounter at 0, items sorted 750, 666, 500 get ranks 1, 2, 3; the next
                // response would start at 4.
                item.rank = ++rankCounter;
            }
            rankHelper.setData(rankItems, new CompletionCallback() {
                @Override
                public void onFinish(boolean bSucceed) {

                }
            });

            // An empty response also clears a pinned item found on an earlier page.
            if (rankItems.size() == 0) {
                myRankItem = null;
            }
            // The current user's entry is shown in its own row above the list
            for (HomeworkRankItem item : rankItems) {

                // Numbering is already done, so removing this item leaves a gap in the list ranks
                // that the pinned row fills; if several items match, the last one is kept.
                if (AppConfig.AppSession.isCurrentUser(item.userId)) {
                    myRankItem = item;
                }
            }
            if (myRankItem != null) {
                rankItems.remove(myRankItem);
            }

            refreshMyRank();
            arrayReceiver.receiveArray(rankItems, null);
        } else {

            if (myRankItem != null) {
                myRankItem = null;
            }

            refreshMyRank();
            // The receiver gets no items and an ErrorInfo built from the response and exception;
            // the pinned row is hidden because myRankItem is now null.
            arrayReceiver.receiveArray(null, new ErrorInfo(response, error));
        }

        if (firstLoad) {
            firstLoad = false;
        }


    }


    /**
     * Before onInitView the adapter is null, so the new date is only stored and is used by the
     * first load.
     */
    public void setDate(String date) {
        this.date = date;
        if (listAdapter != null)
            listAdapter.reload();
    }

    /**
     * Selecting or leaving the page triggers no reload.
     */
    @Override
    public void onPageSelected(boolean bIsSelected) {

    }

}
