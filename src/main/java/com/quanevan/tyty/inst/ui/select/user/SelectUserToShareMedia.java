package com.quanevan.tyty.inst.ui.select.user;

import android.app.Activity;
import android.widget.Toast;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.Utils.ToastUtils;
import com.quanevan.service.common.BaseResponse;
import com.quanevan.service.media.model.ShareOption;
import com.quanevan.service.social.ShareService;
import com.quanevan.service.social.model.eBookType;
import com.quanevan.service.user.model.SUser;
import com.quanevan.tyty.common.tools.share.ShareParamter;
import com.quanevan.tyty.common.ui.common.iActivityListenerCreator;
import com.quanevan.tyty.inst.R;

import java.util.List;

/**
 * Shares content to the picked users: one ShareMedia request (share type friend) per item and
 * user; when all succeeded the picker closes with RESULT_OK.
 */
public class SelectUserToShareMedia implements SelectUserListener {

    private final List<ShareParamter> list;

    public SelectUserToShareMedia(List<ShareParamter> list) {
        this.list = list;
    }

    /**
     * mediaId and contentType are kept for single-media callers; the items of list carry their
     * own ids and types. bookType and isShareMedia do not change the request.
     */
    public static iActivityListenerCreator<SelectUserListener> createListenerCreator(final String mediaId, final Object contentType, final eBookType bookType,
                                                                                     final List<ShareParamter> list, final boolean isShareMedia) {
        return new Creator(list);
    }

    private static class Creator implements iActivityListenerCreator<SelectUserListener> {
        private final List<ShareParamter> list;

        Creator(List<ShareParamter> list) {
            this.list = list;
        }

        @Override
        public SelectUserListener create(BaseActivity activity) {
            return new SelectUserToShareMedia(list);
        }
    }

    @Override
    public void onUsersSelected(final BaseActivity activity, List<SUser> users) {
        if (list == null || list.isEmpty() || users == null || users.isEmpty()) {
            return;
        }
        final int total = list.size() * users.size();
        final int[] done = {0, 0};
        ShareService service = new ShareService(null);
        for (ShareParamter param : list) {
            for (SUser user : users) {
                ShareOption so = new ShareOption();
                so.mediaId = param.mContentId;
                so.contentType = param.mContentType;
                so.shareType = ShareOption.eShareType.friend;
                so.destId = user.userId;
                so.index = ShareOption.ALL_BOOKS_AREA;
                service.shareMedia(so, (BaseResponse response, Exception e) -> {
                    done[0]++;
                    if (response != null && response.isSuccess()) {
                        done[1]++;
                    }
                    if (done[0] == total && activity.isActive()) {
                        boolean ok = done[1] == total;
                        ToastUtils.makeText(activity, activity.getString(ok ? R.string.main_share_done : R.string.main_share_failed), Toast.LENGTH_SHORT).show();
                        if (ok) {
                            activity.setResult(Activity.RESULT_OK);
                            activity.finish();
                        }
                    }
                });
            }
        }
    }
}
