/*
 * Shares content to picked classes. createListenerCreator() captures the content type, book type,
 * item list and share group type in a Creator that travels with the picker's intent. In the
 * picker, the Creator builds this listener. On send, onGroupsSelected() fires one ShareMedia
 * request for every pair of item and class, and a ShareBatch counts the answers. An item's own
 * content type and share group type override the defaults given here.
 */
package com.quanevan.tyty.inst.ui.select.group;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.model.eContentType;
import com.quanevan.service.media.model.ShareOption;
import com.quanevan.service.social.ShareService;
import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.service.social.model.eBookType;
import com.quanevan.service.social.model.eShareGroupType;
import com.quanevan.tyty.common.tools.share.ShareParamter;
import com.quanevan.tyty.common.ui.common.iActivityListenerCreator;
import com.quanevan.tyty.inst.ui.select.ShareBatch;

import java.util.List;

/**
 * Shares content to the picked classes: one ShareMedia request per item and class. When all have
 * answered the picker says how it went and closes with RESULT_OK if all succeeded.
 */
public class SelectGroupShareContent implements SelectGroupListener {

    /**
     * Used only for items whose own mContentType is null.
     */
    private final eContentType contentType;
    private final eBookType bookType;
    private final List<ShareParamter> list;
    /**
     * Used only for items whose own shareGroupType is null. If both are null, the ShareOption
     * keeps its own default.
     */
    private final eShareGroupType shareGroupType;

    public SelectGroupShareContent(eContentType contentType, eBookType bookType, List<ShareParamter> list, eShareGroupType shareGroupType) {
        this.contentType = contentType;
        this.bookType = bookType;
        this.list = list;
        this.shareGroupType = shareGroupType;
    }

    /**
     * contentId, contentTitle and categoryId are kept for single-content callers; the items of
     * list carry their own ids and titles.
     */
    public static iActivityListenerCreator<SelectGroupListener> createListenerCreator(final eContentType contentType, final eBookType bookType,
                                                                                      final String contentId, final String contentTitle,
                                                                                      final List<ShareParamter> list, final String categoryId,
                                                                                      final eShareGroupType shareGroupType) {
        // Only the four values the listener needs are kept in the Creator.
        return new Creator(contentType, bookType, list, shareGroupType);
    }

    /**
     * Carries the share settings in the picker's intent. Its create() builds a fresh listener from
     * them in the picker.
     */
    private static class Creator implements iActivityListenerCreator<SelectGroupListener> {
        private final eContentType contentType;
        private final eBookType bookType;
        private final List<ShareParamter> list;
        private final eShareGroupType shareGroupType;

        Creator(eContentType contentType, eBookType bookType, List<ShareParamter> list, eShareGroupType shareGroupType) {
            this.contentType = contentType;
            this.bookType = bookType;
            this.list = list;
            this.shareGroupType = shareGroupType;
        }

        @Override
        public SelectGroupListener create(BaseActivity activity) {
            // The picker activity is not kept by the listener; onGroupsSelected() receives it
            // again.
            return new SelectGroupShareContent(contentType, bookType, list, shareGroupType);
        }
    }

    @Override
    public void onGroupsSelected(final BaseActivity activity, List<SGroupInfo> groups) {
        // With no items or no classes nothing is sent, no batch exists, and the picker stays open.
        if (list == null || list.isEmpty() || groups == null || groups.isEmpty()) {
            return;
        }
        // One answer is expected per pair. For example, 2 items and 3 classes give a batch of 6,
        // and the picker closes only if all 6 succeed.
        ShareBatch batch = new ShareBatch(activity, list.size() * groups.size());
        ShareService service = new ShareService(null);
        // Every request is sent right away, without waiting for earlier answers. The batch counts
        // the answers in whatever order they arrive.
        for (ShareParamter param : list) {
            for (SGroupInfo group : groups) {
                ShareOption so = new ShareOption();
                so.mediaId = param.mContentId;
                so.contentType = param.mContentType != null ? param.mContentType : contentType;
                so.shareType = ShareOption.eShareType.group;
                so.destId = group.id;
                // Every request targets ALL_BOOKS_AREA.
                so.index = ShareOption.ALL_BOOKS_AREA;
                eShareGroupType groupType = param.shareGroupType != null ? param.shareGroupType : shareGroupType;
                if (groupType != null) {
                    so.shareGroupType = groupType;
                }
                service.shareMedia(so, batch::onResult);
            }
        }
    }
}
