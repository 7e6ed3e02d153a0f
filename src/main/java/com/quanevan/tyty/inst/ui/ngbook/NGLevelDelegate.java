/*
 * Supplies a horizontally scrolling, paged list of papers to a RecyclerView. The constructor
 * registers this object with a RecyclerViewBinder as both the data requester and the cell
 * provider. The binder then calls onRequesterData to fetch pages from the paper service, and calls
 * createViewHolder and bindViewHolder to draw them. The shared selectedIndex marks the highlighted
 * cell: a loaded page sets it from targetMediaId and a tap sets it to the tapped position. A tap
 * scrolls the cell toward the horizontal centre and reports the paper to OnPaperSelectedListener
 * once scrolling stops, or at once when the cell is already centred.
 */
package com.quanevan.tyty.inst.ui.ngbook;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.common.ResponseChecker2;
import com.quanevan.service.social.model.Paper;
import com.quanevan.service.social.model.PapersResponse;
import com.quanevan.tyty.common.model.ArrayReceiver;
import com.quanevan.tyty.common.model.DataRequester2;
import com.quanevan.tyty.common.model.ErrorInfo;
import com.quanevan.tyty.common.ui.base.ListItemProvider;
import com.quanevan.tyty.common.ui.base.RecyclerViewBinder;
import com.quanevan.tyty.common.ui.base.ViewHolderBase;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.customView.StrokeTextViewStyle;

import solid.ren.skinlibrary.b.i;

/**
 * 已废弃。
 */
@Deprecated
public class NGLevelDelegate implements DataRequester2<Paper>, ListItemProvider {

    private BaseActivity activity;

    private RecyclerView recyclerView;

    /**
     * Created in the constructor and drives paging; calling notifyDataChanged on it rebinds the
     * cells, so the highlight follows selectedIndex.
     */
    private RecyclerViewBinder binder;

    /**
     * Sent with every page request and compared with fixed strings to choose the cell layout and
     * how each title is trimmed.
     */
    private String bookType;

    private OnPaperSelectedListener paperSelectedListener;

    /**
     * Adapter position of the highlighted paper, counted across all pages (page start plus index
     * within the page). It starts at 0, so the first cell is highlighted until a match or a tap
     * changes it.
     */
    private int selectedIndex;

    /**
     * Read when a page response arrives, so it must be set before then for that page to select the
     * matching paper.
     */
    private String targetMediaId;
    /**
     * False only between a tap that needs a scroll and the moment that scroll goes idle; the
     * scroll listener reports the selection only while this is false.
     */
    boolean scrollPending = true;

    private OnPapersLoadedListener pageLoadListener;

    /**
     * The listener waiting for the current tap's scroll to end, kept so that a new tap can remove
     * it before registering its own.
     */
    private RecyclerView.OnScrollListener pendingScrollListener;

    public NGLevelDelegate(BaseActivity activity, RecyclerView recyclerView, String bookType, OnPaperSelectedListener listener) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.bookType = bookType;
        this.paperSelectedListener = listener;

        binder = new RecyclerViewBinder(activity, recyclerView, null, 3, 1);
        // Passing this twice makes the object both the page source and the cell factory and
        // binder.
        binder.bindRequester(this, this, -1);
    }

    public void setBookType(String bookType) {
        this.bookType = bookType;
    }

    public void setTargetMediaId(String mediaId) {
        this.targetMediaId = mediaId;
    }

    public void setPageLoadListener(OnPapersLoadedListener listener) {
        this.pageLoadListener = listener;
    }

    public void pauseBinding() {
        if (binder != null) {
            binder.reload();
        }
    }

    public void resumeBinding() {
        if (binder != null) {
            binder.refresh();
        }
    }

    @Override
    public void onRequesterData(final int start, int count, final ArrayReceiver receiver) {
        CourseService.paperService.getPapers(bookType, start, count, new ResponseCallback<PapersResponse>() {
            @Override
            public void onFinish(PapersResponse resp, Exception e) {
                // Each branch below answers receiver once, either with the page list or with an
                // ErrorInfo wrapping e.
                boolean gotData = ResponseChecker2.check(activity, resp, e, i.c(R.string.message_tst_hqkwxx), false, true);
                if (gotData) {
                    if (resp.papers != null) {
                        // There is no break, so when several papers in the page match, the last
                        // one wins; with no match, selectedIndex keeps its earlier value. Example:
                        // start 20 and a match at i 3 give selectedIndex 23.
                        for(int i=0; i<resp.papers.size(); i++) {
                            Paper paper = resp.papers.get(i);
                            if (paper.mediaId.equals(targetMediaId)) {
                                selectedIndex = start + i;
                            }
                        }
                        // The highlight is refreshed and the list scrolled to selectedIndex before
                        // the page is handed to receiver.
                        binder.notifyDataChanged();
                        recyclerView.getLayoutManager().smoothScrollToPosition(recyclerView, new RecyclerView.State(), selectedIndex);
                        receiver.receiveArray(resp.papers, null);
                        if (pageLoadListener != null) {
                            // Passes null when the paper at selectedIndex is not inside this page
                            // (including an empty page). Otherwise passes that paper.
                            int pageIndex = selectedIndex - start;
                            pageLoadListener.onPapersLoaded(pageIndex >= 0 && pageIndex < resp.papers.size() ? resp.papers.get(pageIndex) : null, resp.papers.size());
                        }
                    } else {
                        receiver.receiveArray(null, new ErrorInfo(e));
                    }
                } else {
                    receiver.receiveArray(null, new ErrorInfo(e));
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        return createCell(parent, viewType);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, Object item) {
        bindCell((NGLevelDelegateCell) holder, position, (Paper)item);
    }

    public NGLevelDelegateCell createCell(ViewGroup parent, int viewType) {
        // Only NationalGeographic gets the base cell layout; every other bookType, including null,
        // gets the Big Cat layout.
        if ("NationalGeographic".equals(bookType)) {
            return new NGLevelDelegateCell(parent, viewType);
        } else {
            return new BigCatLevelDelegateCell(parent, viewType);
        }
    }

    public void bindCell(NGLevelDelegateCell cell, final int position, final Paper paper) {
        if ("Big_Cat_Grading".equals(bookType)) {
            // Drops the first 9 characters, so a 12-character title shows its last 3; titles
            // shorter than 9 characters make substring throw.
            String displayTitle = paper.title.substring(9);
            cell.titleView.setText(displayTitle);
        } else if ("Big_Cat_Spelling".equals(bookType)) {
            // Same trimming for Big_Cat_Spelling, with 7 characters.
            String displayTitle = paper.title.substring(7);
            cell.titleView.setText(displayTitle);
        } else {
            // Shows the part after a single slash, so "Level/3" shows "3". No slash, several
            // slashes or a trailing slash (split drops trailing empty strings) fall back to the
            // 1-based position.
            String[] splits = paper.title.split("/");
            if (splits != null && splits.length == 2) {
                cell.titleView.setText(splits[1]);
            } else {
                cell.titleView.setText(String.valueOf(position + 1));
            }
        }
        // Only selectedIndex decides which colour pair is used, so every rebind after a tap moves
        // the highlight.
        if (selectedIndex == position) {
            cell.titleView.setStrokeColor(i.a(R.color.white), i.a(R.color.ls_natgo_tapitem_selected));
        } else {
            cell.titleView.setStrokeColor(i.a(R.color.ls_natgo_tapitem_lable_border), i.a(R.color.white));
        }
        cell.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (paperSelectedListener != null) {
                    // Drops the previous tap's listener so that, after a quick second tap, the end
                    // of the first scroll cannot report the first paper.
                    if (pendingScrollListener != null) {
                        recyclerView.removeOnScrollListener(pendingScrollListener);
                        pendingScrollListener = null;
                    }
                    scrollPending = false;
                    selectedIndex = position;
                    binder.notifyDataChanged();
                    // A cell outside the laid-out area gives a null child, which
                    // computeCenterOffset turns into 1, so the scroll path is taken.
                    int centerOffset = computeCenterOffset(recyclerView.getLayoutManager().findViewByPosition(position), recyclerView.getLayoutManager());
                    if (centerOffset != 0) {
                        pendingScrollListener = new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                com.b.a.i.a((Object) ("滑动监听onScrolled" + dx + "_____" + dx));
                            }

                            @Override
                            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                com.b.a.i.a((Object) ("滑动监听onScrollStateChanged" + newState));
                                //滑动停止
                                if (newState == 0 && !scrollPending) {
                                    paperSelectedListener.onPaperSelected(paper);
                                    scrollPending = true;
                                    recyclerView.removeOnScrollListener(this);
                                    pendingScrollListener = null;
                                }
                            }
                        };
                        recyclerView.addOnScrollListener(pendingScrollListener);
                        recyclerView.getLayoutManager().smoothScrollToPosition(recyclerView, new RecyclerView.State(), position);
                    } else {
                        // The cell is already centred and no scroll will follow, so the paper is
                        // reported immediately.
                        scrollPending = true;
                        paperSelectedListener.onPaperSelected(paper);
                    }
                }
            }
        });
    }


    /**
     * Returns the horizontal pixel distance from the child's centre (decorations and margins
     * included) to the centre of the padded list area; a positive value means the child sits left
     * of centre. Example: width 1080 with no padding gives a centre of 540, and a child spanning
     * 100..300 has centre 200, so the result is 340. A null child returns 1 only so that callers
     * see a non-zero value.
     */
    public int computeCenterOffset(View child, RecyclerView.LayoutManager lastLayoutManager){
        if(child == null) {
            return 1;
        }
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams)child.getLayoutParams();
        int childLeft = lastLayoutManager.getDecoratedLeft(child) - lp.leftMargin;
        int childRight = lastLayoutManager.getDecoratedRight(child) + lp.rightMargin;
        int childCenterX = childLeft + (childRight - childLeft) / 2;
        int parentLeft = lastLayoutManager.getPaddingLeft();
        int parentRight = lastLayoutManager.getWidth() - lastLayoutManager.getPaddingRight();
        int parentCenterX = parentLeft + (parentRight - parentLeft) / 2;
        return parentCenterX - childCenterX;
    }

    /**
     * Holds the title view found by R.id.nglevel_title; the layout-taking constructor lets
     * subclasses supply another layout, which must contain that id.
     */
    public static class NGLevelDelegateCell extends ViewHolderBase {

        public StrokeTextViewStyle titleView;

        public NGLevelDelegateCell(int layoutId, ViewGroup parent, int viewType) {
            super(layoutId, parent, viewType);
            titleView = (StrokeTextViewStyle)findView(R.id.nglevel_title);
        }

        public NGLevelDelegateCell(ViewGroup parent, int viewType) {
            super(R.layout.layout_nglevel_cell, parent, viewType);
            titleView = (StrokeTextViewStyle)findView(R.id.nglevel_title);
        }
    }

    /**
     * Uses the Big Cat layout with the same title id, so bindCell treats both cell kinds alike.
     */
    public static class BigCatLevelDelegateCell extends NGLevelDelegateCell {
        public BigCatLevelDelegateCell(ViewGroup parent, int viewType) {
            super(R.layout.layout_big_cat_level_cell, parent, viewType);
        }
    }


    public interface OnPaperSelectedListener {
        void onPaperSelected(Paper paper);
    }

    /**
     * Package-private; receives the page's selected paper or null, plus the page size.
     */
    interface OnPapersLoadedListener {
        void onPapersLoaded(Paper defaultPaper, int size);
    }
}
