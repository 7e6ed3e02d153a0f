/*
 * The picker builds this listener through a creator: createListenerCreator keeps only the item
 * list in a Creator, and the picker calls create on it. onUsersSelected sends one request per item
 * for every user, all at once, and passes every reply to a single ShareBatch created with the
 * total count.
 */
package com.quanevan.tyty.inst.ui.select.user;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.media.model.ShareOption;
import com.quanevan.service.social.ShareService;
import com.quanevan.service.social.model.eBookType;
import com.quanevan.service.user.model.SUser;
import com.quanevan.tyty.common.tools.share.ShareParamter;
import com.quanevan.tyty.common.ui.common.iActivityListenerCreator;
import com.quanevan.tyty.inst.ui.select.ShareBatch;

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
        // Only list reaches the Creator; the other four arguments are not stored anywhere.
        return new Creator(list);
    }

    /**
     * A static nested class, so it holds no reference to an outer instance when it is stored in
     * the intent.
     */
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
        // If either side is empty, no batch is made and no request is sent.
        if (list == null || list.isEmpty() || users == null || users.isEmpty()) {
            return;
        }
        // Example: 2 items shared to 3 users give 6 requests, and the batch is created for 6
        // replies.
        ShareBatch batch = new ShareBatch(activity, list.size() * users.size());
        ShareService service = new ShareService(null);
        for (ShareParamter param : list) {
            for (SUser user : users) {
                ShareOption so = new ShareOption();
                so.mediaId = param.mContentId;
                so.contentType = param.mContentType;
                so.shareType = ShareOption.eShareType.friend;
                // For a friend share the destination is the user's id; each item uses its own
                // content id and type.
                so.destId = user.userId;
                so.index = ShareOption.ALL_BOOKS_AREA;
                service.shareMedia(so, batch::onResult);
            }
        }
    }
}
