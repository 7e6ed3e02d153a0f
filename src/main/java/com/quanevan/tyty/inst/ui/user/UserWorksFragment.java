/*
 * Shows one user's shares of a single media type as a pull-to-refresh list, and opens the matching
 * screen when a share is tapped. onInit adds three column titles, creates the list view and hands
 * it to a ListLoader, passing this fragment as both data requester and cell provider, then starts
 * the loader. onRequesterData fetches a page of the user's latest shares of queryType and wraps
 * each one in a UserShareObj. bindView then hands each wrapped share to a UserShareCell. A tap
 * opens the custom-homework review screen, the exam task screen for dubbing, or UserRecordActivity
 * for anything else; the review and record screens refresh the list when they return result code
 * 2576.
 */
package com.quanevan.tyty.inst.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.quanevan.common.UI.activity.ActivityResults.ResultCallback;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.common.ResponseChecker2;
import com.quanevan.service.common.model.eContentType;
import com.quanevan.service.social.model.SShare;
import com.quanevan.service.social.model.SharesResponse;
import com.quanevan.service.social.model.eQueryMeidaType;
import com.quanevan.service.social.model.eUserShareRankType;
import com.quanevan.service.user.model.SUser;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.model.ArrayReceiver;
import com.quanevan.tyty.common.model.DataRequester2;
import com.quanevan.tyty.common.model.ErrorInfo;
import com.quanevan.tyty.common.ui.adapter.base.CourseSelectionStore;
import com.quanevan.tyty.common.ui.base.CellProvider;
import com.quanevan.tyty.common.ui.base.ListLoader;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.activity.ExamTaskActivity;
import com.quanevan.tyty.inst.activity.UserRecordActivity;
import com.quanevan.tyty.inst.customView.PullToRefreshListView;
import com.quanevan.tyty.inst.ui.common.BaseCourseFragment;
import com.quanevan.tyty.inst.ui.common.iRightBaseViewListener;
import com.quanevan.tyty.inst.ui.homework.CustomeHomeworkReviewActivity;
import com.quanevan.tyty.inst.ui.recordshow.ShareTypeChecker;
import com.quanevan.tyty.inst.ui.user.cell.UserShareCell;
import com.quanevan.tyty.inst.ui.user.cell.UserShareObj;

import java.util.ArrayList;
import java.util.List;

import solid.ren.skinlibrary.b.i;

public class UserWorksFragment extends BaseCourseFragment implements DataRequester2<UserShareObj>, CellProvider<UserShareObj> {

    /**
     * Must be non-null, since onRequesterData reads its userId and openShare passes it on.
     */
    private SUser user;
    private ListLoader<UserShareObj, ListView> worksList;
    /**
     * Fixed per fragment; UserWorksPage creates one fragment per tab, each with its own type.
     */
    private eQueryMeidaType queryType;

    public UserWorksFragment(BaseActivity activity, SUser user, eQueryMeidaType queryType) {
        super(activity);
        this.user = user;
        this.queryType = queryType;
    }

    @Override
    protected void onInit() {
        super.onInit();
        addSectionTitles();
        PullToRefreshListView listView = (PullToRefreshListView) createContentView(iRightBaseViewListener.eContentStyle.ePullToRefreshList);

        // The result callbacks below call refresh on this field, so it is assigned before any item
        // can be opened.
        worksList = new ListLoader<>(getActivity(), this, this, listView, 20);
        worksList.setEmptyHint(R.drawable.ls_default_works_icon, i.c(R.string.nodata_message_header_no_work_yet), "");
        worksList.start();
        worksList.setOnItemClickListener(new CourseSelectionStore() {
            @Override
            public boolean onClickItem(int index, Object data) {
                return openItem(index, (UserShareObj) data);
            }

            public boolean openItem(int index, UserShareObj data) {
                SShare share = data.share;
                // Custom homework is checked first, so it takes priority over the content-type
                // check. Dubbing comes next, and everything else opens in UserRecordActivity.
                if (ShareTypeChecker.isCustomHomework(share)) {
                    CustomeHomeworkReviewActivity.start(activity, share, false, new ResultCallback() {
                        @Override
                        public void onActivityForResult(int resultCode, Intent data) {
                            if (resultCode == 2576) {
                                worksList.refresh();
                            }
                        }
                    });
                } else {
                    if (share.contentType == eContentType.Dubbing) {
                        // The first boolean is true when the share belongs to someone other than
                        // the signed-in account.
                        ExamTaskActivity.start(getActivity(), share, !AppConfig.account.isCurrentUser(share.user), false, new ResultCallback() {
                            @Override
                            public void onActivityForResult(int resultCode, Intent data) {

                            }
                        });
                    } else {

                      openShare(share);
                    }
                }
                return false;
            }

        });
    }

    /**
     * Starts UserRecordActivity through startForResult so the callback can refresh the list when
     * it finishes with 2576. The extras carry the viewed user and the tapped share.
     */
    private void openShare(SShare share) {
        Intent intent = new Intent(getActivity(), UserRecordActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("CanAddFlower", true);
        bundle.putSerializable("SUser", user);
        bundle.putSerializable("SShare", share);
        intent.putExtras(bundle);
        startForResult(intent, new ResultCallback() {
            @Override
            public void onActivityForResult(int resultCode, Intent data) {
                if (resultCode == 2576) {
                    worksList.refresh();
                }
            }
        });
    }

    private void addSectionTitles() {
        // The first column's second argument works out to 2 * 3 + 0.7 = 6.7, against 3 for each of
        // the other two.
        addColumnTitle(i.c(R.string.description_z_pin), 2 * 3 + 0.7f);
        addColumnTitle(i.c(R.string.description_s_jian), 3);
        addColumnTitle(i.c(R.string.description_d_ping), 3);
    }

    @Override
    public void onRequesterData(int start, final int count, final ArrayReceiver<UserShareObj> listener) {
        CourseService.socialService.getUserShares(user.userId, eUserShareRankType.latest, queryType, start, count, new ResponseCallback<SharesResponse>() {
            @Override
            public void onFinish(SharesResponse response, Exception ex) {
                // A success with no shares list still delivers an empty list, not an error. On
                // failure the ErrorInfo is built from the response when there is one, otherwise
                // from the exception.
                if (ResponseChecker2.isSuccess(getActivity(), response, ex, i.c(R.string.message_tst_get_product))) {
                    List<UserShareObj> datas = new ArrayList<>();
                    if(response.shares != null) {
                        for (SShare item : response.shares) {
                            UserShareObj worksObj = new UserShareObj();
                            worksObj.bindShare(item);
                            datas.add(worksObj);
                        }
                    }
                    listener.receiveArray(datas, null);
                } else {
                    if (response != null)
                        listener.receiveArray(null, new ErrorInfo(response));
                    else
                        listener.receiveArray(null, new ErrorInfo(ex));
                }
            }
        });
    }

    @Override
    public Class<?> getCellClass() {
        return UserShareCell.class;
    }

    @Override
    public View createView(ViewGroup parent) {
        return UserShareCell.createView(getActivity().getLayoutInflater(), parent);
    }

    @Override
    public void bindView(int index, View convertView, UserShareObj data) {
        // Expects the view's tag to hold a UserShareCell; any other tag fails the cast.
        UserShareCell userShareCell = (UserShareCell) convertView.getTag();
        userShareCell.bindData(index, data, false);
    }

    @Override
    public void setCellVisible(View convertView, boolean visible) {

    }
}
