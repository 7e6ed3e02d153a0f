/*
 * Shows a paged, pull-to-refresh list of institution or class notices for one moment type and
 * target type, acting as both the data requester and the cell provider for its ListLoader.
 * initContent builds the title, the optional publish button and the list, then starts the loader;
 * each page request goes to onRequesterData, and handleMomentResponse passes the result back and
 * clears the matching red dot. Tapping a row or its content area opens the detail screen, and
 * coming back from detail or from publishing reloads the list.
 */
package com.quanevan.tyty.qpinst.ui.msgcenter;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.common.ResponseChecker2;
import com.quanevan.service.community.model.Moment;
import com.quanevan.service.community.model.MomentResponse;
import com.quanevan.service.community.model.eMomentType;
import com.quanevan.service.community.model.eTargetType;
import com.quanevan.service.message.model.eDotType;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.app.UserRights;
import com.quanevan.tyty.common.app.moment.MomentPublishConfig;
import com.quanevan.tyty.common.model.DataRequester2;
import com.quanevan.tyty.common.model.ArrayReceiver;
import com.quanevan.tyty.common.model.ErrorInfo;
import com.quanevan.tyty.common.model.broadcast.eBroadcastType;
import com.quanevan.tyty.common.ui.base.CellProvider;
import com.quanevan.tyty.common.ui.base.ListLoader;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.Utils.IdUtils;
import com.quanevan.tyty.inst.ui.common.BaseCourseFragment;
import com.quanevan.tyty.inst.ui.common.SearchConditions;
import com.quanevan.tyty.inst.ui.common.iRightBaseViewListener;
import com.quanevan.tyty.inst.ui.common.actionbar.ActionBarFactory;
import com.quanevan.tyty.inst.ui.group.DynamicDetailActivity;
import com.quanevan.tyty.inst.ui.group.PublishContentActivity;
import com.quanevan.tyty.qpinst.ui.adapter.cell.NoticeCell;

import java.util.ArrayList;

import solid.ren.skinlibrary.b.i;

public class MomentNoticeListView extends BaseCourseFragment implements DataRequester2<Moment>, CellProvider<Moment> {

    /**
     * Pull-to-refresh wrapper; the plain ListView inside it is reached through getRefreshableView.
     */
    private PullToRefreshListView listView;
    /**
     * Drives paging and row binding, calling back into this class as its DataRequester2 and
     * CellProvider.
     */
    private ListLoader<Moment,ListView> momentLoader;
    private eMomentType momentType;// inst_notice,class_notice
    /**
     * Passed with momentType to getMoments and to the publish screen.
     */
    private eTargetType targetType;

    /**
     * Only stores the two types; views and loading are set up later in initContent.
     */
    public MomentNoticeListView(BaseActivity activity, eMomentType momentType, eTargetType targetType) {
        super(activity, R.layout.layout_bottom_floating_list_subview);
        this.momentType = momentType;
        this.targetType = targetType;

    }

    @Override
    protected void initContent() {
        super.initContent();

        // The title uses title_xxtz for inst_notice and title_class_notice for any other type;
        // openMomentDetail picks its title the same way.
        SearchConditions conditions = new SearchConditions();
        conditions.setTitle(i.c(momentType == eMomentType.inst_notice ? R.string.title_xxtz : R.string.title_class_notice));
        applySearchConditions(conditions);
        addPublishButton();

        listView = (PullToRefreshListView) addContentView(iRightBaseViewListener.eContentStyle.ePullToRefreshList);

        // This local shadows the field: it is the inner ListView, while this.listView stays the
        // pull-to-refresh wrapper.
        ListView listView = this.listView.getRefreshableView();
        // A ColorDrawable of color 0 makes the divider transparent, so only the divider height
        // separates rows.
        listView.setDivider(new ColorDrawable(0));

        // The fragment is passed twice, as requester and as cell provider, along with the wrapper
        // and 20.
        momentLoader = new ListLoader<>(getHostActivity(), this, this, this.listView, 20);
        this.listView.setDividerHeight(com.zhy.autolayout.c.b_2.a(5));
        if(AppConfig.isScrollBarHidden()) {
            this.listView.getRefreshableView().setVerticalScrollBarEnabled(false);
        }

        momentLoader.start();

        momentLoader.setOnItemClickListener((i, moment) -> onMomentClick(i, moment));

        // Only the two notice types get an empty-state view; any other type gets none.
        if (momentType == eMomentType.inst_notice) {
            momentLoader.setEmptyView(R.drawable.ls_default_notice_icon, i.c(R.string.nodata_message_company_announcement), null);
        } else if (momentType == eMomentType.class_notice) {
            momentLoader.setEmptyView(R.drawable.ls_default_notice_icon, i.c(R.string.nodata_message_class_announcement), null);
        }

    }

    private boolean onMomentClick(int i, Moment moment) {
        openMomentDetail(moment);
        return false;
    }

    private void addPublishButton() {
        // When publishing is not enabled for this type, no action bar is added at all.
        if (!MomentPublishConfig.isPublishEnabled(momentType)) return;
        ActionBarFactory actionBarFactory = new ActionBarFactory();
        addActionBar(actionBarFactory);
        // The factory's first button becomes the publish button.
        View v = actionBarFactory.getButton(0);
        ((TextView) v).setText(i.c(R.string.button_f_bu));
        v.setOnClickListener((v1) -> onPublishClick(v1));
        setVisible(v, true);
    }

    private void onPublishClick(View v) {
        // Stops here when canPublish returns false.
        if (!UserRights.canPublish(getHostActivity())) {
            return;
        }
        PublishContentActivity.start(getHostActivity().getActivityResults(), (resultCode, data) -> onPublishResult(resultCode, data), targetType, momentType);
    }

    /**
     * Reloads whatever the result code, so a cancelled publish also refreshes the list.
     */
    private void onPublishResult(int resultCode, Intent data) {
        refreshAfterPublish();
    }

    @Override
    public void onRequesterData(int skip, int count, ArrayReceiver<Moment> receiver) {
        // skip and count come from the loader; the service answers asynchronously and the lambda
        // forwards both the response and the exception.
        CourseService.momentService.getMoments(momentType, targetType, skip, count, (momentResponse, exception) -> {
            handleMomentResponse(receiver, momentResponse, exception);

        });
    }

    /**
     * On success the page goes to the receiver and the red dot for this notice type is cleared, so
     * loading the list clears its badge; on failure the receiver gets a null array with the
     * exception wrapped in ErrorInfo.
     */
    private void handleMomentResponse(ArrayReceiver receiver, MomentResponse momentResponse, Exception exception) {
        if(ResponseChecker2.check(getHostActivity(),momentResponse, exception)){
            receiver.receiveArray(momentResponse.moments, null);

            if (momentType == eMomentType.inst_notice) {
                //清除对应的红点
                AppConfig.services.messageCenter.dotManager.clearDot(eDotType.inst_notice);
            }

            if (momentType == eMomentType.class_notice) {
                //清除对应的红点
                AppConfig.services.messageCenter.dotManager.clearDot(eDotType.class_notice);
            }
        } else {
            //不成功也回调
            receiver.receiveArray(null, new ErrorInfo(exception));
        }
    }

    /**
     * Public entry for callers to reload the list through the loader.
     */
    public void refresh(){
        momentLoader.reload();
    }

    /**
     * Reloads locally, then sends updateDots with a 1000 ms delay.
     */
    private void refreshAfterPublish() {
        refresh();

        //通知刷新红点
        AppConfig.services.broadcaster.sendDelayed(eBroadcastType.updateDots, null, 1000);
    }

    @Override
    public void bindCell(int position, View cell, Moment moment) {
        // Rows whose tag is not a NoticeCell are left unbound.
        if (cell.getTag() instanceof NoticeCell) {
            NoticeCell tag = (NoticeCell) cell.getTag();
            tag.bind(moment, momentType);

            // A null or empty title hides the title view, and the text is set only when a title
            // exists.
            setVisible(tag.titleView, !TextUtils.isEmpty(moment.title));
            if (!TextUtils.isEmpty(moment.title)) {
                tag.titleView.setText(moment.title);
            }

            // Tapping the content area opens the same detail as tapping the row.
            tag.contentView.setOnClickListener((v) -> onMomentDetailClick(moment, v));
        }
    }

    private void onMomentDetailClick(Moment moment, View v) {
        openMomentDetail(moment);
    }

    private void openMomentDetail(Moment moment) {

        // Nothing opens when canViewDetail returns false.
        if (!UserRights.canViewDetail(getHostActivity())) {
            return;
        }

        String title = i.c(momentType == eMomentType.inst_notice ? R.string.title_xxtz : R.string.title_class_notice);

        // Picture URLs are passed, cast to ArrayList, only when hasImgs is true, otherwise null;
        // the id goes through IdUtils.parse.
        DynamicDetailActivity.DynamicDetailParamter paramter = new DynamicDetailActivity.DynamicDetailParamter(title, moment.content, IdUtils.parse
                (moment.id), moment.hasImgs() ? (ArrayList<String>) moment.pictureUrls : null, moment);
        DynamicDetailActivity.start(getHostActivity().getActivityResults(), paramter,(resultCode, data) -> onDetailResult(resultCode, data));
    }

    /**
     * Reloads after returning from detail, regardless of the result code.
     */
    private void onDetailResult(int resultCode, Intent data) {
        momentLoader.reload();
    }


    /**
     * Rows are built by NoticeCell.create, and getCellClass reports that same class to the loader.
     */
    @Override
    public View createCell(ViewGroup cellGroup) {
        return NoticeCell.create(getViewContext(), cellGroup);
    }

    @Override
    public Class<?> getCellClass() {
        return NoticeCell.class;
    }

    @Override
    public void setCellVisible(View cell, boolean visible) {

    }

    @Override
    public void onShown() {
        super.onShown();
    }

}
