/*
 * Builds a shareable image of a group's ranking and hands it to the share helper. On creation it
 * shows progress and sets up a list whose header is a RankHeaderHolder showing the top three. The
 * rows come from onRequesterData, which serves the fourth to tenth entries of the given stats. It
 * also fills in today's date, the scope label and, if present, the group's cover and title. A
 * posted task then captures the content view to a file, hides the progress, dismisses the dialog
 * and shares the image file alone, without link or text.
 */
package com.quanevan.tyty.qpinst.ui.group.rank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.service.social.model.SUserStats;
import com.quanevan.service.social.model.eRankType;
import com.quanevan.service.social.model.eTimeScope;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.BaseDialog;
import com.quanevan.tyty.common.model.ArrayReceiver;
import com.quanevan.tyty.common.model.DataRequester2;
import com.quanevan.tyty.common.model.ErrorInfo;
import com.quanevan.tyty.common.tools.DateUtils;
import com.quanevan.tyty.common.tools.ViewCapture;
import com.quanevan.tyty.common.tools.share.ShareHelper;
import com.quanevan.tyty.common.tools.share.ShareParams;
import com.quanevan.tyty.common.ui.adapter.header.HeaderCellProvider;
import com.quanevan.tyty.common.ui.base.CellProvider;
import com.quanevan.tyty.common.ui.base.ListLoader;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.qpinst.ui.adapter.cell.RankCell;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.Date;
import java.util.List;

public class ShareRankDialog extends BaseDialog implements DataRequester2<SUserStats>, CellProvider<SUserStats> {
    /**
     * Created in setupList, so it is null until onCreate has run.
     */
    public ListLoader<SUserStats, ListView> pageLoader;
    private final BaseActivity activity;
    /**
     * The full ranked list from the caller: entries 0 to 2 go to the header and 3 to 9 to the list
     * rows.
     */
    private final List<SUserStats> stats;
    private final SGroupInfo groupInfo;
    private final eTimeScope timeScope;
    private final boolean ready = false;

    public ShareRankDialog(BaseActivity activity, List<SUserStats> stats, SGroupInfo groupInfo, eTimeScope timeScope) {
        super(activity, R.style.dialog_background_style);

        this.activity = activity;
        this.stats = stats;
        this.groupInfo = groupInfo;
        this.timeScope = timeScope;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setFullScreen(false);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.share_rank_layout);

        setupList();
    }

    private void setupList() {
        // Progress shown here is hidden again in shareImage, after the capture.
        activity.getProgressHelper().showProgress();

        PullToRefreshListView listView = findViewById(R.id.rank_list);
        ListView refreshableView = listView.getRefreshableView();
        refreshableView.setDivider(null);
        listView.setDividerHeight(0);

        // This dialog acts both as the data source and as the cell provider, so the loader calls
        // back into onRequesterData and the cell methods below.
        pageLoader = new ListLoader<>(getActivity(), this, this, listView, 10);
        pageLoader.setup();
        pageLoader.addHeader(new HeaderCellProvider<RankHeaderHolder>() {
            @Override
            public Class<RankHeaderHolder> getHolderClass() {
                return RankHeaderHolder.class;
            }

            @Override
            public View createView(LayoutInflater inflater, ViewGroup parent) {
                RankHeaderHolder holder = new RankHeaderHolder();

                return holder.createView(inflater, parent);
            }

            @Override
            public void bind(int position, Object data, RankHeaderHolder holder, boolean isCurrent) {
                // Uses the overload without a presenter, so the spinner is hidden and does not
                // appear in the captured image.
                holder.bindRanks(ShareRankDialog.this.getActivity(), stats);
            }
        }, null);
        pageLoader.refresh();

        TextView tvCapTime = (TextView) findView(R.id.tv_capture_time);
        // The capture date is formatted as year/month/day, for example 2024/05/01.
        tvCapTime.setText(DateUtils.INSTANCE.format(new Date(), "yyyy/MM/dd"));

        TextView tvFilterPeriod = (TextView) findView(R.id.tv_filter_period);
        // Shows the scope label in parentheses, using the same names as the header's scope menu.
        tvFilterPeriod.setText("(" + TimeScopeNames.getScopeLabel(timeScope) + ")");

        // 显示班级信息
        View layoutGroupInfo = findView(R.id.layout_group_info);
        if (groupInfo != null) {
            layoutGroupInfo.setVisibility(View.VISIBLE);

            ImageView groupCoverImg = findViewById(R.id.group_cover_img);
            TextView groupNameText = findViewById(R.id.group_name);

            AppConfig.ImageLoader.load(groupInfo.photoUrl, groupCoverImg);
            groupNameText.setText(groupInfo.title);
        } else {
            layoutGroupInfo.setVisibility(View.GONE);
        }

        AutoLinearLayout mainContent = findViewById(R.id.image_parent);

        // Posting runs the capture on a later pass of the UI thread's message queue rather than
        // inside onCreate, when the content has not yet been measured.
        mainContent.post(() -> shareImage(mainContent));
    }

    private void shareImage(AutoLinearLayout mainContent) {
        // The capture is written to a file before the dialog closes, because dismissing removes
        // the views being drawn.
        String shareImgPath = ViewCapture.saveToFile(mainContent);

        activity.hideProgress();

        dismiss();

        ShareParams shareParam = new ShareParams(shareImgPath, true, false);
        shareParam.setIncludeLink(false);
        shareParam.setIncludeText(false);
        ShareHelper.share(activity, shareParam);
    }

    @Override
    public void onRequesterData(int start, int limit, ArrayReceiver<SUserStats> receiver) {
        // Only the first page is served; later pages get no callback.
        if (start > 0) {
            // 目前只有前10名
            return;
        }

        // A null or empty list is reported with an error object rather than as empty data.
        if (stats == null || stats.isEmpty()) {
            receiver.receiveArray(null, new ErrorInfo(null, null));

            return;
        }

        // With fewer than three entries every entry is in the header, so the list gets null data
        // and no error.
        if (stats.size() < 3) {
            receiver.receiveArray(null, null);

            return;
        }

        // Caps the rows at index 10, exclusive. Example: 12 entries give subList(3, 10), seven
        // rows for ranks four to ten; exactly 3 entries give an empty sublist. The sublist is a
        // view over stats, not a copy.
        int rangeEnd = Math.min(stats.size(), 10);
        receiver.receiveArray(stats.subList(3, rangeEnd), null);
    }

    @Override
    public Class<?> getCellClass() {
        return RankCell.class;
    }

    @Override
    public View createCell(ViewGroup parent) {
        return RankCell.createView(getActivity().getLayoutInflater(), parent);
    }

    @Override
    public void bindCell(int position, View view, SUserStats data) {
        // A cell without a RankCell tag is left as it is.
        RankCell holder = (RankCell) view.getTag();
        if (holder == null) return;

        // Each row is bound as a task-type rank; the false flag is passed unchanged to RankCell.
        holder.bind(data, position, eRankType.task, false);
    }

    @Override
    public void setCellVisible(View cell, boolean isVisible) {
        // do nothing
    }
}
