/*
 * Supplies papers to a selection list and collects the ones the user picks, then hands them off.
 * onRequesterData fetches one page at a time from CourseService.bookRequester: the general list
 * when no category is set, the category's list otherwise. It pushes the result or an ErrorInfo
 * into the receiver. Clicks either open a folder through folderListener or toggle the paper in
 * selectedPapers, and bindCell draws the send icon from that same map. commitSelection turns the
 * picks into share objects, posts them as EventIds.ADD_PAPERS with targetId, and finishes the
 * activity. The keyword stored by setKeyword is used by the next page request.
 */
package com.quanevan.tyty.qpinst.ui.books.add;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.cominterface.CompletionCallback;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.common.ResponseChecker2;
import com.quanevan.service.social.model.Paper;
import com.quanevan.service.social.model.PapersResponse;
import com.quanevan.service.social.model.eBookType;
import com.quanevan.service.social.model.eSearchType;
import com.quanevan.tyty.common.R;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.model.ArrayReceiver;
import com.quanevan.tyty.common.model.ErrorInfo;
import com.quanevan.tyty.common.model.event.EventIds;
import com.quanevan.tyty.inst.ui.adapter.cell.PaperCell;
import com.quanevan.tyty.inst.ui.books.add.AddPapersRequest;
import com.quanevan.tyty.inst.ui.select.FolderListener;
import com.quanevan.tyty.inst.ui.select.SelectSource;
import com.quanevan.tyty.inst.ui.select.iSelectCreatorListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import solid.ren.skinlibrary.b.i;

public class SelectAddToQPBooks implements SelectSource<Paper> {
    private String title;
    private String categoryId;
    private String targetId;
    private String ownerId;

    /**
     * Keyed by contentId, so clicking the same paper twice removes it again. Insertion order is
     * kept, so commitSelection posts papers in the order they were first picked.
     */
    private LinkedHashMap<String, Paper> selectedPapers = new LinkedHashMap<>();
    private FolderListener folderListener;
    private eBookType bookType = eBookType.all;
    private BaseActivity activity;

    private CompletionCallback finishListener;
    private String keyword;
    private eSearchType searchType;

    /**
     * Leaves categoryId null, so onRequesterData always takes the general getPapers path for this
     * source.
     */
    public SelectAddToQPBooks(BaseActivity activity, String title, String targetId) {
        this.activity = activity;
        this.title = title;
        this.targetId = targetId;
    }

    public SelectAddToQPBooks(String title, BaseActivity activity, String categoryId, String ownerId, String targetId) {
        this.title = title;
        this.activity = activity;
        this.categoryId = categoryId;
        this.ownerId = ownerId;
        this.targetId = targetId;
    }

    public void setFinishListener(CompletionCallback finishListener) {
        this.finishListener = finishListener;
    }

    @Override
    public void onRequesterData(int start, int count, final ArrayReceiver<Paper> receiver) {
        // A null or empty category fetches from the general list with bookType all and searchType
        // falling back to book. The category branch passes searchType through as is, even when it
        // is null.
        if (TextUtils.isEmpty(categoryId)) {
            CourseService.bookRequester.getPapers(bookType, start, count, keyword, searchType == null ? eSearchType.book : searchType, new ResponseCallback<PapersResponse>() {
                @Override
                public void onFinish(PapersResponse response, Exception ex) {
                    // On success the page's papers go to the receiver; on failure the receiver
                    // gets a null array with an ErrorInfo wrapping the exception.
                    if (ResponseChecker2.check(activity, response, ex, i.c(R.string.message_tst_get_book), false, true)) {
                        receiver.receiveArray(response.papers, null);
                    } else {
                        receiver.receiveArray(null, new ErrorInfo(ex));
                    }

                    // finishListener is told true after every response, whether or not the check
                    // passed.
                    if (finishListener != null) {
                        finishListener.onFinish(true);
                    }
                }
            });
        } else {
            CourseService.bookRequester.getCategoryPapers(categoryId, start, count, keyword, searchType, new ResponseCallback<PapersResponse>() {
                @Override
                public void onFinish(PapersResponse response, Exception ex) {
                    if (ResponseChecker2.check(activity, response, ex, i.c(R.string.message_tst_get_book), false, true)) {
                        receiver.receiveArray(response.papers, null);
                    } else {
                        receiver.receiveArray(null, new ErrorInfo(ex));
                    }

                    if (finishListener != null) {
                        finishListener.onFinish(true);
                    }
                }
            });
        }
    }

    @Override
    public boolean onClickItem(int index, Paper item) {
        // A folder opens only when a listener is set; without one, a folder is toggled into the
        // selection like any paper. Every path returns false.
        if (item.isFolder() && folderListener != null) {
            folderListener.onFolderSelected(item);
            return false;
        }
        if (selectedPapers.containsKey(item.contentId))
            selectedPapers.remove(item.contentId);
        else
            selectedPapers.put(item.contentId, item);

        return false;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void clearKeyword() {
        this.keyword = "";
    }

    @Override
    public void commitSelection() {
        // With nothing picked, no event is posted, but the activity still finishes below.
        if (selectedPapers.isEmpty() == false) {
            ArrayList<Paper> new_selected = new ArrayList<>(selectedPapers.values());
            // Holds whatever Paper.toShare returns for each pick, in the selection's order.
            ArrayList toShareList = new ArrayList<>();

            for (Paper book : new_selected) {
                toShareList.add(book.toShare());
            }
            AppConfig.services.eventCenter.post(EventIds.ADD_PAPERS, new AddPapersRequest(targetId, toShareList));
        }
        // Runs on both paths, so committing always closes the screen.
        activity.finish();
    }

    @Override
    public Class<?> getCellClass() {
        return PaperCell.class;
    }

    @Override
    public View createCellView(ViewGroup parent) {
        return PaperCell.createView(activity.getLayoutInflater(), parent);
    }

    @Override
    public void bindCell(int pos, View convertView, Paper paper) {
        PaperCell cell = (PaperCell) convertView.getTag();
        cell.bind(pos, paper, false);
        // Folders have no send button; only papers can show the selection icon.
        cell.operationButton.setVisibility(paper.isFolder() ? View.GONE : View.VISIBLE);
        // The icon mirrors membership in selectedPapers, so a row shows the picked state only
        // after it is bound again following a click.
        if (selectedPapers.containsKey(paper.contentId))
            i.a(cell.operationButton, com.quanevan.tyty.inst.R.drawable.ls_icon_send_portrait);
        else {
            i.a(cell.operationButton, com.quanevan.tyty.inst.R.drawable.ls_icon_send_n);
        }
    }

    @Override
    public void setCellVisible(View view, boolean visible) {

    }

    public void setFolderListener(FolderListener folderListener) {
        this.folderListener = folderListener;
    }

    /**
     * Creator handed to AddSelectList; it keeps the title and category and builds a fresh source
     * with no owner or target for each activity.
     */
    public static class SelectBookBundle implements iSelectCreatorListener<Paper> {
        private String title;
        private String categoryId;

        public SelectBookBundle(String title, String categoryId) {
            this.title = title;
            this.categoryId = categoryId;
        }

        @Override
        public SelectSource<Paper> creator(BaseActivity activity) {
            // Lists the category's papers (getCategoryPapers); no add target.
            return new SelectAddToQPBooks(title, activity, categoryId, null, null);
        }
    }
}
