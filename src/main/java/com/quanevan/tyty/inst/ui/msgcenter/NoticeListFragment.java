/*
 * Shows a paged, pull-to-refresh list of notices of one kind, either "othersNotice" or another
 * type such as "workcellNotice", and opens a destination screen when an item is tapped. The paged
 * adapter calls onRequesterData with a start and end index, and the fragment answers through the
 * receiver. It fetches by position normally, or by an offset from the last remembered range once
 * it is in reloading mode. The first non-empty page marks its newest message read, and a
 * successful position fetch clears the matching unread counter in the shared display config.
 * loadData sets footer cells after the last page, and links on the app's own hosts get session
 * parameters appended.
 */
package com.quanevan.tyty.inst.ui.msgcenter;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.BaseResponse;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.common.ResponseChecker2;
import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.service.message.model.MessageResponse;
import com.quanevan.service.message.model.SMessage;
import com.quanevan.service.social.model.eNoticeType;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.model.ArrayReceiver;
import com.quanevan.tyty.common.model.DataRequester2;
import com.quanevan.tyty.common.model.ErrorInfo;
import com.quanevan.tyty.common.ui.adapter.listener.CourseSelectionStore;
import com.quanevan.tyty.common.ui.base.PagedListAdapter;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.activity.HomePageActivity;
import com.quanevan.tyty.inst.ui.adapter.cell.EmptyStateCell;
import com.quanevan.tyty.inst.ui.adapter.cell.NoticeCell;
import com.quanevan.tyty.inst.ui.common.BaseCourseFragment;
import com.quanevan.tyty.inst.ui.common.SearchConditions;
import com.quanevan.tyty.inst.ui.common.iRightBaseViewListener;
import com.quanevan.tyty.inst.ui.evaluatecenter.PreviewReportWebActivity;
import com.quanevan.tyty.inst.ui.leveltest.LevelTestActivity;
import com.quanevan.tyty.inst.ui.user.info.ShowUserInfoActivity;

import solid.ren.skinlibrary.b.i;

public class NoticeListFragment extends BaseCourseFragment implements DataRequester2<SMessage> {
    private SearchConditions titleHeader;
    private PullToRefreshListView listView;
    /**
     * When true, onRequesterData fetches by offset instead of by position; loadData sets it, and a
     * start-zero request that follows a successful offset fetch clears it.
     */
    private boolean reloading = false;
    /**
     * Set by a successful offset fetch; the next start-zero request reads it to leave reloading
     * mode before clearing it.
     */
    private boolean hasNewData = false;
    /**
     * Range of the last position-based request, subtracted from the indexes of later offset
     * requests.
     */
    private int startPos;
    private int endPos;
    private SparseIntArray sparseCache = new SparseIntArray();
    /**
     * Set once the markRead call answers, whatever its result, so the newest message is marked at
     * most once until reloadList resets it.
     */
    private boolean markedRead;
    /**
     * Starts true and takes the response's hasHistoryData on each successful position fetch.
     */
    private boolean hasMore = true;
    private PagedListAdapter<SMessage, ListView, NoticeCell> adapter;

    private String noticeType;

    /**
     * noticeType must be non-null, since initView calls equals on it.
     */
    public NoticeListFragment(BaseActivity activity, String noticeType) {
        super(activity);
        this.noticeType = noticeType;
    }

    @Override
    protected void initView() {
        super.initView();
        if (noticeType.equals("othersNotice")){
            titleHeader = new SearchConditions(R.string.title_qtxx);
        } else {
            titleHeader = new SearchConditions(R.string.title_zytx);
        }
        addHeader(titleHeader);
        listView = (PullToRefreshListView) createContentView(iRightBaseViewListener.eContentStyle.ePullToRefreshList);
        listView.setDividerHeight(0);
        // The fragment is passed as the adapter's DataRequester2, so the adapter's page requests
        // come back to onRequesterData.
        adapter = new PagedListAdapter<SMessage, ListView, NoticeCell>(activity, this, NoticeCell.create(noticeType), listView, 20);
        adapter.setOnItemClickListener(new CourseSelectionStore() {
            @Override
            public boolean onClickItem(int position, Object item) {
                // Every branch returns false, and a notice type that matches no branch does
                // nothing when tapped.
                SMessage message = (SMessage) item;
                if (noticeType.equals("othersNotice")){
                    // Only activity notices with a non-empty URL open, in the home page with the
                    // session parameters that buildNoticeUrl adds.
                    if (message.noticeType == eNoticeType.activity){
                        //其他消息 -- 新活动消息
                        if (!TextUtils.isEmpty(message.noticeUrl)){
                            HomePageActivity.startWithUrl(getHostActivity() , buildNoticeUrl(message.noticeUrl));
                        }
                    }
                    else if(AppConfig.AppSession.isTeacher()){
                        // For teachers, a typed notice opens the sender's profile only when level
                        // tests are enabled in both the product and session config and the product
                        // is not isWaterMelonStyle.
                        if (message.noticeType != null && AppConfig.productConfig.hasLevelTest && AppConfig.AppSession.config.hasLevelTest
                                && !AppConfig.productConfig.isWaterMelonStyle()) {
                            ShowUserInfoActivity.start(getHostActivity(),message.sendUserId);
                        }
                    }else {
                        // Other users go to the level test for either level-test notice type, or
                        // to the report preview for a measureCenter notice when the product has a
                        // measure center.
                        if (AppConfig.AppSession.config.hasLevelTest && message.noticeType != null && (eNoticeType.levelTestTeacher == message.noticeType ||
                                eNoticeType.levelTestStudent == message.noticeType)){
                            LevelTestActivity.start(getHostActivity());
                        }else if (AppConfig.productConfig.hasMeasureCenter()
                                && message.noticeType != null && eNoticeType.measureCenter == message.noticeType){
                            PreviewReportWebActivity.start(activity, message.studentName, message.reportId, message.userId);
                        }
                    }

                }
                return false;
            }
        });
        // The empty view's icon and text follow the notice type, matching the header chosen above.
        if (noticeType.equals("othersNotice")){
            adapter.setEmptyView(R.drawable.ls_other_news_icon, i.c(R.string.nodata_message_header_no_other_message_yet),"");
        }else {
            adapter.setEmptyView(R.drawable.ls_default_homework_icon, i.c(R.string.nodata_message_header_no_homework_notice_yet),"");
        }
        adapter.refresh();
    }

    /**
     * 加载列表
     */
    private void loadData(boolean success) {

        // Only the position-fetch callback calls this, with true, after the last page when more
        // history exists. With items shown it adds a footer that restarts the list when tapped;
        // with none it switches to offset mode and reloads at once.
        if (success) {
            //无数据加载更多cell
            if (adapter.getCount() > 0) {
                adapter.setFooterCell(new EmptyStateCell(), new CourseSelectionStore() {
                    @Override
                    public boolean onClickItem(int position, Object item) {
                        // The flag keeps repeated taps from clearing and refreshing again while
                        // offset mode is already on.
                        if (!reloading) {
                            reloading = true;
                            adapter.clear();
                            adapter.refresh();
                            adapter.setPullUpEnabled(false);
                        }
                        return false;
                    }
                });
            } else {
                reloading = true;
                adapter.clear();
                adapter.reload();
                adapter.setPullUpEnabled(false);
            }
        } else {
            //无数据时字样
            adapter.setFooterCell(new EmptyStateCell(R.string.description_wgdnr), new CourseSelectionStore() {
                @Override
                public boolean onClickItem(int position, Object item) {
                    return false;
                }
            });
        }
    }

    @Override
    public void onRequesterData(final int start, final int end, final ArrayReceiver<SMessage> receiver) {

        // This must run before hasNewData is cleared below, or a return to the top after an offset
        // fetch could not leave reloading mode.
        if (hasNewData && start == 0) {
            reloading = false;
        }
        if (start == 0) {
            hasNewData = false;
        }
        if (!reloading) {
            this.startPos = start;
            this.endPos = end;
            // The range is stored before the call so that later offset requests can be computed
            // from it.
            CourseService.messageService.getMessages(start, end, noticeType,"all", new ResponseCallback<MessageResponse>() {
                @Override
                public void onFinish(MessageResponse response, Exception e) {
                    if (ResponseChecker2.check(response, e, i.c(R.string.description_hqxx))){
                        receiver.receiveArray(response.messages, null);
                        // Only a start-zero page marks read, using its first message's id.
                        if (!markedRead && start == 0 && response != null && response.messages != null && response.messages.size() > 0) {
                            CourseService.messageService.markRead(response.messages.get(0).id, "", new ResponseCallback<BaseResponse>() {
                                @Override
                                public void onFinish(BaseResponse baseResponse, Exception e) {
                                    markedRead = true;
                                }
                            });
                        }
                        if ("othersNotice".equals(noticeType)){
                            AppConfig.DisplayConfig.noticeCounts.otherNotice.clear();
                        }else if ("workcellNotice".equals(noticeType)){
                            AppConfig.DisplayConfig.noticeCounts.workcellNotice.clear();
                        }
                        // hasMore only changes on success, so a failed fetch keeps the earlier
                        // value.
                        hasMore = response.hasHistoryData;
                    }else {
                        receiver.receiveArray(null, new ErrorInfo(response, e));
                    }

                    // At the last page with more history, loadData adds the footer and both pull
                    // directions stay on. A first page with a message list turns pull-up off
                    // instead.
                    if (adapter.isLastPage() && hasMore) {
                        loadData(true);
                        adapter.setPullDownEnabled(true);
                        adapter.setPullUpEnabled(true);
                    } else if (start == 0 && response != null && response.messages != null) {
                        adapter.setPullDownEnabled(true);
                        adapter.setPullUpEnabled(false);
                    }
                }
            });
        } else {
            Log.i("HomeworkAndSystemMsg", "mCurStartPos+mCurEndPos="+startPos+endPos);
            // Indexes are taken relative to the last position request. With startPos 0 and endPos
            // 20, a request for 20 to 40 asks for offset 20 and 40 - 20 + 19 = 39.
            CourseService.messageService.getMessagesByOffset(start - startPos, end - endPos + 19,noticeType,"all", new ResponseCallback<MessageResponse>() {
                @Override
                public void onFinish(MessageResponse response, Exception e) {
                    if (ResponseChecker2.check(response, e, i.c(R.string.description_hqxx)) && response.messages != null) {
                        hasNewData = true;
                        receiver.receiveArray(response.messages, null);
                    } else {
                        receiver.receiveArray(null, new ErrorInfo(response, e));
                    }
                    // Pull-up turns off once the adapter reports its last page, whether or not the
                    // fetch succeeded.
                    if (adapter.isLastPage()) {
                        adapter.setPullUpEnabled(false);
                    }
                }
            });
        }
    }



    /**
     * Does nothing before initView has created the adapter. It resets markedRead so that the
     * reloaded first page marks its newest message read again.
     */
    public void reloadList() {
        if (adapter != null ){
            markedRead = false;
            adapter.reload();
        }
    }



    @Override
    public void onRelease() {
        super.onRelease();
    }

    // 在通知URL后拼接当前会话参数；只有本应用服务器上的页面才拿到会话
    private String buildNoticeUrl(String url)
    {
        // Links to other hosts, and relative links without a host, are returned unchanged.
        if (!isOwnHost(url)) {
            return url;
        }
        // The parameters go on in this order, starting with "?instId=" and ending with
        // origin=android and then appType.
        return url + instIdParam() + tokenParam() + coreVersionParam() + languageParam() + roleParam() + domainParam() + originParam() + appTypeParam();
    }
    private static boolean isOwnHost(String url)
    {
        // Hosts are compared case-insensitively with the startup server's host and with the app
        // pages base URL's host. A null base becomes the string "null", which has no host and so
        // never matches.
        String host = Uri.parse(url).getHost();
        return host != null && (host.equalsIgnoreCase(Uri.parse(String.valueOf(ServiceUrls.startupConfig.getStartUpServer())).getHost())
                || host.equalsIgnoreCase(Uri.parse(String.valueOf(ServiceUrls.instance.AppPagesBaseUrl)).getHost()));
    }

    private static String instIdParam()
    {
        return "?instId=" + AppConfig.AppSession.userInfo.instId;
    }

    private static String tokenParam()
    {
        // The session token is placed in the query string as it stands.
        return "&token=" + ServiceUrls.session.user.token;
    }

    private static String coreVersionParam()
    {
        return "&coreversion=" + AppConfig.VersionInfo.coreVersion;
    }

    private static String languageParam()
    {
        return "&language=" + AppConfig.AppState.language;
    }

    private static String roleParam()
    {
        return "&role=" + AppConfig.AppSession.userInfo.role;
    }

    private static String domainParam()
    {
        // The domain is the full startup server value, not just its host.
        return "&domain=" + ServiceUrls.startupConfig.getStartUpServer();
    }

    private static String appTypeParam()
    {
        return "&appType=" + AppConfig.getAppType();
    }

    private static String originParam()
    {
        return "&origin=" + "android";
    }
}
