/*
 * Holds the state behind a public-material screen and drives its view: the category list, current
 * category, search keyword and type, show mode and selected shares. loadCategories stores the
 * categories, selects the first one and tells the view to reload. loadShares then queries papers
 * for the current search type, category and keyword, converting each one to an SShare for the
 * receiver. Item clicks are routed by showType to collect, toggle selection or open.
 * clearSelection resets selections, search keys, mode and search state together.
 */
package com.quanevan.tyty.inst.ui.books;

import android.text.TextUtils;

import com.quanevan.common.UI.base.BasePresenter;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.common.ResponseChecker;
import com.quanevan.service.common.ResponseChecker2;
import com.quanevan.service.common.model.eBindType;
import com.quanevan.service.social.model.BindBookResponse;
import com.quanevan.service.social.model.CategoriesResponse;
import com.quanevan.service.social.model.LSCategory;
import com.quanevan.service.social.model.Paper;
import com.quanevan.service.social.model.PapersResponse;
import com.quanevan.service.social.model.SShare;
import com.quanevan.service.social.model.eSearchType;
import com.quanevan.service.social.model.eShowType;
import com.quanevan.tyty.common.model.ArrayReceiver;
import com.quanevan.tyty.common.model.ErrorInfo;
import com.quanevan.tyty.common.model.bookview.eLoadStoryType;
import com.quanevan.tyty.common.tools.share.ShareParamter;
import com.quanevan.tyty.inst.R;

import java.util.ArrayList;
import java.util.List;

public class PublicMetrialPrsenter extends BasePresenter<PublicMetrialView> {

    public boolean showAll = false;
    private String[] categoryTitles;
    public List<SShare> selectedShares;
    public boolean isSearching;
    public String searchKeyword;
    public String categoryTitle;
    public String categoryId;
    public List<LSCategory> categories;
    public eSearchType searchType = eSearchType.book;
    /**
     * IDs gathered by addSearchKey; only clearSelection empties it.
     */
    public List<String> searchKeys = new ArrayList<>();
    public eShowType showType = eShowType.eNormal;
    public boolean loading = false;
    public int categoryIndex;
    public boolean selectSync;
    public String paidBookType;
    public eBindType bindType;

    public PublicMetrialPrsenter(){
        selectedShares = new ArrayList<>();
    }

    public void loadCategories() {

        CourseService.bookService.getCategories(0, 0, paidBookType, new ResponseCallback<CategoriesResponse>() {
            @Override
            public void onFinish(CategoriesResponse data, Exception e) {
                if (!ResponseChecker.check(getView(), data, e, solid.ren.skinlibrary.b.i.c(R.string.message_tst_hqfl))) {
                    return;
                }

                // A null or empty list leaves every field untouched and the view is not reloaded.
                // Titles are built in category order, so title i matches categories.get(i) as used
                // by selectCategory.
                if (data.categories != null && data.categories.size() > 0) {
                    categories = data.categories;
                    categoryId = categories.get(0).id;
                    categoryTitle = categories.get(0).title;

                    getView().showTitle(categoryTitle);
                    getView().reloadData();

                    List<String> tempList = new ArrayList<>();
                    for (LSCategory category : categories) {
                        tempList.add(category.title);
                    }

                    categoryTitles = tempList.toArray(new String[tempList.size()]);
                    getView().setCategoryTitles(categoryTitles);
                }
            }
        });
    }

    /**
     * 绑定书本后打开
     */
    public void loadBook(final SShare share){
        getView().showLoading();
        // Neither data nor e is checked here: the loading indicator is hidden and the book is
        // opened whatever the bind call returns.
        CourseService.bookService.bindBook(share.mediaId, bindType, new ResponseCallback<BindBookResponse>() {
            @Override
            public void onFinish(BindBookResponse data, Exception e) {
                getView().hideLoading();

                getView().openBook(share, eLoadStoryType.noRecord, null, null, paidBookType, bindType);

            }
        });
    }

    public void handleItemClick(int index, SShare share) {

        // Sort, delete and normal modes all open the share with false as the second argument,
        // whether or not a lesson search is active.
        switch (showType) {
            case eCollect:
                getView().collect(share);
                break;
            case eShare:
                toggleSelect(share);
                break;
            case eSort:
            case eDelete:
            case eNormal:
                if(isSearching && searchType == eSearchType.lesson){
                    getView().openShare(share, false);
                } else {
                    getView().openShare(share, false);
                }
                break;
        }
    }

    public void setShowType(eShowType showType) {
        this.showType = showType;
    }

    public void loadShares(final int index, final int pageSize, final ArrayReceiver<SShare> dataListReceiver) {

        CourseService.searchService.searchPapers(searchType, categoryId, searchKeyword, index, pageSize, new ResponseCallback<PapersResponse>() {
            @Override
            public void onFinish(PapersResponse data, Exception e) {

                // There are three outcomes. A reply that passes the check and has papers yields
                // the converted list. A reply that fails the check or has null papers reports an
                // ErrorInfo built from that reply. No reply at all reports one built from the
                // exception.
                if (ResponseChecker2.check(data, e, "") && data.papers != null) {
                    List<SShare> shares = new ArrayList<>();
                    for (Paper paper : data.papers) {
                        shares.add(paper.toShare());
                    }
                    dataListReceiver.receiveArray(shares, null);

                } else if (data != null) {
                    dataListReceiver.receiveArray(null, new ErrorInfo(data));
                }
                else {
                    dataListReceiver.receiveArray(null, new ErrorInfo(e));
                }
            }
        });
    }

    public void toggleSelect(SShare share) {

        // contains and remove go by SShare.equals. The share button stays enabled while at least
        // one share is selected; for example, selecting two and then deselecting one keeps it
        // enabled.
        if (selectedShares.contains(share)) {
            selectedShares.remove(share);
        } else {
            selectedShares.add(share);
        }

        getView().setShareEnabled(selectedShares.size() > 0);
        getView().refreshList();
    }

    public void setSearchKeyword(String keyword) {

        searchKeyword = keyword;
        getView().reloadData();
    }


    public void selectCategory(int index) {

        // Throws if called before loadCategories has filled categories, or with an index out of
        // range; it does not reload the view.
        categoryIndex = index;
        categoryTitle = categories.get(index).title;
        categoryId = categories.get(index).id;
    }

    public void setSearchType(eSearchType searchType) {
        this.searchType = searchType;
    }

    public void ensureTitle() {

        // Only sets a default when no title is set: the champion or hulala title for those two
        // exact book type strings, otherwise the general title string.
        if (TextUtils.isEmpty(categoryTitle)) {
            if("Champion_Book".equals(paidBookType)){
                categoryTitle = solid.ren.skinlibrary.b.i.c(R.string.button_champion_book);
            } else if("Hulala_Book".equals(paidBookType)){
                categoryTitle = solid.ren.skinlibrary.b.i.c(R.string.button_hulala_content);
            } else {
                categoryTitle = solid.ren.skinlibrary.b.i.c(R.string.title_gljc);
            }
        }
    }

    public void shareSelected(){

        // Does nothing with no selection; otherwise the first selected share's snapshot URL
        // becomes the thumbnail.
        if(selectedShares == null || selectedShares.size() == 0) return;

        List<ShareParamter> paramters = new ArrayList<>();
        for(SShare share : selectedShares){
            paramters.add(new ShareParamter(share));
        }
        String thumbUrl = null;
        if (selectedShares.size() > 0) {
            thumbUrl = selectedShares.get(0).snapshotUrl;
        }

        getView().share(null, null, false, paramters, thumbUrl);
    }


    public void clearSelection() {

        if (selectedShares != null) {
            selectedShares.clear();
        }
        if (searchKeys != null) {
            searchKeys.clear();
        }

        showType = eShowType.eNormal;
        // Runs after showType is back to normal. It reloads through setSearchKeyword when a search
        // was active and otherwise just refreshes; refreshList runs again below in both cases.
        resetSearch();

        getView().refreshList();
    }

    /**
     * 重制搜索
     */
    private void resetSearch(){
        // searchType returns to book only if a search was active; clearing the keyword through
        // setSearchKeyword also reloads the view.
        if (isSearching) {
            searchType = eSearchType.book;
            setSearchKeyword(null);
        } else {
            getView().refreshList();
        }

        isSearching = false;
        getView().resetSearchView();
    }

    public void toggleCollectMode() {
        // Toggling from any other mode, such as eShare, lands in eCollect rather than normal.
        showType = showType == eShowType.eCollect ? eShowType.eNormal : eShowType.eCollect;
    }

    public void toggleShareMode(){
        showType = showType == eShowType.eShare ? eShowType.eNormal : eShowType.eShare;
    }

    public boolean isShareMode(){
        return showType == eShowType.eShare;
    }

    public boolean isCollectMode(){
        return showType == eShowType.eCollect;
    }

    public void clearShares(){

        if (selectedShares != null) {
            selectedShares.clear();
        }
    }

    public void selectShare(SShare share){

        // Unlike toggleSelect, this never deselects and does not update the view.
        if(!selectedShares.contains(share)){
            selectedShares.add(share);
        }
    }

    public void addSearchKey(SShare share){
        searchKeys.add(share.getID());
    }
}
