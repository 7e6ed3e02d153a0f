/*
 * Declares the callbacks a PublicMetrialPrsenter makes on a category page beyond PageView:
 * reloading and redrawing rows, opening or collecting a book, sharing, share-button state and
 * clearing the search.
 */
package com.quanevan.tyty.inst.ui.books;

import com.quanevan.common.UI.base.PageView;
import com.quanevan.service.common.model.eBindType;
import com.quanevan.service.social.model.SShare;
import com.quanevan.tyty.common.model.bookview.eLoadStoryType;
import com.quanevan.tyty.common.tools.share.ShareParamter;

import java.util.List;

/**
 * One category page of the textbook library, as PublicMetrialPrsenter drives it.
 */
public interface PublicMetrialView extends PageView {
    void showTitle(String title);

    void reloadData();

    void setCategoryTitles(String[] titles);

    void openBook(SShare share, eLoadStoryType loadType, String courseId, String groupId, String paidBookType, eBindType bindType);

    void collect(SShare share);

    void openShare(SShare share, boolean isTemp);

    void setShareEnabled(boolean enabled);

    /**
     * Redraws the selection marks from the presenter's state without loading again, as the
     * category view does.
     */
    void refreshList();

    void share(String title, String description, boolean isGroup, List<ShareParamter> paramters, String thumbUrl);

    void resetSearchView();
}
