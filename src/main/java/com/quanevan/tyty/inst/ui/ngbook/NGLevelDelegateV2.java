/*
 * Supplies a vertically centred, paged list of papers by registering with a RecyclerViewBinder as
 * both requester and cell provider, and reuses the listener interfaces of NGLevelDelegate.
 * onRequesterData loads each page for bookType, picks selectedIndex from targetMediaId within that
 * page, reports the page to pageLoadListener and scrolls to the selection after a short delay. A
 * tap sets selectedIndex, rebinds the cells, scrolls the tapped cell toward the vertical centre
 * and reports the paper once scrolling goes idle, or at once when it is already centred. Fields
 * are protected so subclasses can reach the list, binder and selection state.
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
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.ColorFiltButton;
import com.quanevan.tyty.common.model.ArrayReceiver;
import com.quanevan.tyty.common.model.DataRequester2;
import com.quanevan.tyty.common.model.ErrorInfo;
import com.quanevan.tyty.common.ui.base.ListItemProvider;
import com.quanevan.tyty.common.ui.base.RecyclerViewBinder;
import com.quanevan.tyty.common.ui.base.ViewHolderBase;
import com.quanevan.tyty.inst.R;

import solid.ren.skinlibrary.b.i;

public class NGLevelDelegateV2 implements DataRequester2<Paper>, ListItemProvider {

    private BaseActivity activity;
    protected RecyclerView recyclerView;

    protected RecyclerViewBinder binder;

    protected   String bookType;

    protected   NGLevelDelegate.OnPaperSelectedListener paperSelectedListener;

    /**
     * Index of the highlighted paper: a page load sets it to the match's index within that page,
     * and a tap sets it to the tapped adapter position.
     */
    protected   int selectedIndex;

    protected   String targetMediaId;
    /**
     * False from a tap that needs a scroll until that scroll reaches idle; idle events report a
     * selection only while this is false.
     */
    boolean scrollPending = true;

    protected   NGLevelDelegate.OnPapersLoadedListener pageLoadListener;

    public NGLevelDelegateV2(BaseActivity activity, RecyclerView recyclerView, String bookType, NGLevelDelegate.OnPaperSelectedListener listener) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.bookType = bookType;
        this.paperSelectedListener = listener;

        // Passing this twice makes the object both the page source and the cell factory and
        // binder.
        binder = new RecyclerViewBinder(activity, recyclerView, null, 4, 1);
        binder.bindRequester(this, this, -1);
    }

    public void setTargetMediaId(String mediaId) {
        this.targetMediaId = mediaId;
    }

    public void setPageLoadListener(NGLevelDelegate.OnPapersLoadedListener listener) {
        this.pageLoadListener = listener;
    }

    public void pauseBinding() {
        if (binder != null) {
            // Asks the binder to refresh when one exists.
            binder.refresh();
        }
    }


    @Override
    public void onRequesterData(int start, int count, final ArrayReceiver receiver) {
        CourseService.paperService.getPapers(bookType, start, count, new ResponseCallback<PapersResponse>() {
            @Override
            public void onFinish(PapersResponse resp, Exception e) {
                boolean gotData = ResponseChecker2.check(activity, resp, e, i.c(R.string.message_tst_hqkwxx), false, true);
                if (gotData) {
                    if (resp.papers != null) {
                        // The break makes the first match win. The index is relative to the page:
                        // a match at i 3 in a page starting at 20 gives 3, not 23. With no match,
                        // the previous value stays.
                        for (int i = 0; i < resp.papers.size(); i++) {
                            Paper paper = resp.papers.get(i);
                            if (paper.mediaId.equals(targetMediaId)) {
                                selectedIndex = i;
                                break;
                            }
                        }

                        receiver.receiveArray(resp.papers, null);

                        if (pageLoadListener != null) {
                            // A non-empty page reports its paper at selectedIndex; an empty page
                            // reports null.
                            pageLoadListener.onPapersLoaded(resp.papers.size() > 0 ? resp.papers.get(selectedIndex) : null, resp.papers.size());
                        }

                        // The scroll is posted 300 ms later, after receiver has taken the page,
                        // which gives the list time to hold the new items before scrolling to
                        // selectedIndex.
                        AppConfig.DisplayConfig.handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                recyclerView.getLayoutManager().smoothScrollToPosition(recyclerView, new RecyclerView.State(), selectedIndex);
                            }
                        },300);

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
        bindCell((NGLevelDelegateCellV2) holder, position, (Paper) item);
    }

    public NGLevelDelegateCellV2 createCell(ViewGroup parent, int viewType) {
        return new NGLevelDelegateCellV2(parent, viewType);
    }

    /**
     * NationalGeographic titles are split at a slash; every other book type is split at a space.
     */
    private final static String NG_SPLIT = "/";
    private final static String BIG_CAT_SPLIT = " ";

    public void bindCell(NGLevelDelegateCellV2 cell, final int position, final Paper paper) {
        String spliter = "NationalGeographic".equals(bookType) ? NG_SPLIT : BIG_CAT_SPLIT;
        String[] splits = paper.title.split(spliter);

        // Shows the second part whenever there are at least two, so "Level 2" split at a space
        // shows "2" and "A/B/C" shows "B". Otherwise the cell shows the 1-based position.
        if (splits != null && splits.length >= 2) {
            cell.titleView.setText(splits[1]);
        } else {
            cell.titleView.setText((position + 1) + "");
        }
        cell.applySelectedStyle(selectedIndex == position);
        cell.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (paperSelectedListener != null) {
                    scrollPending = false;
                    selectedIndex = position;
                    binder.notifyDataChanged();
                    // A cell outside the laid-out area gives a null child, which
                    // computeCenterOffset turns into 1, so the scroll path is taken.
                    int centerOffset = computeCenterOffset(recyclerView.getLayoutManager().findViewByPosition(position), recyclerView.getLayoutManager());
                    if (centerOffset != 0) {
                        // Each tap that needs a scroll adds its own listener; that listener
                        // removes itself after reporting, on the first idle state seen while
                        // scrollPending is false.
                        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                            }

                            @Override
                            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                //滑动停止
                                if (newState == 0 && !scrollPending) {
                                    paperSelectedListener.onPaperSelected(paper);
                                    scrollPending = true;
                                    recyclerView.removeOnScrollListener(this);
                                }
                            }
                        });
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
     * Returns the vertical pixel distance from the child's centre (decorations and margins
     * included) to the centre of the padded list area; a positive value means the child sits above
     * centre. Example: height 800 with no padding gives a centre of 400, and a child spanning
     * 0..100 has centre 50, so the result is 350. A null child returns 1 only so that callers see
     * a non-zero value.
     */
    public int computeCenterOffset(View child, RecyclerView.LayoutManager lastLayoutManager) {
        if (child == null) {
            return 1;
        }
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        int childTop = lastLayoutManager.getDecoratedTop(child) - lp.topMargin;
        int childBottom = lastLayoutManager.getDecoratedBottom(child) + lp.bottomMargin;
        int childCenterY = childTop + (childBottom - childTop) / 2;

        int parentTop = lastLayoutManager.getPaddingTop();
        int parentBottom = lastLayoutManager.getHeight() - lastLayoutManager.getPaddingBottom();

        int parentCenterY = parentTop + (parentBottom - parentTop) / 2;

        return parentCenterY - childCenterY;
    }


    /**
     * Cell whose title is a ColorFiltButton found by R.id.ng_left_level_title in
     * layout_nglevel_cell_v2.
     */
    public static class NGLevelDelegateCellV2 extends ViewHolderBase {

        public ColorFiltButton titleView;

        public NGLevelDelegateCellV2(ViewGroup parent, int viewType) {
            super(R.layout.layout_nglevel_cell_v2, parent, viewType);
            titleView = (ColorFiltButton) findView(R.id.ng_left_level_title);
        }


        /**
         * 应用选中/未选中 的状态
         * @param selected
         */
        public void applySelectedStyle(boolean selected) {
            // Both branches set the background and the text colour, so a recycled cell never keeps
            // an old highlight.
            if (selected) {
                titleView.setBackground(i.b(R.drawable.bg_ng_main_level_title));
                titleView.setTextColor(i.a(R.color.ls_color_white));
            } else {
                titleView.setBackground(null);
                titleView.setTextColor(i.a(R.color.ls_color_black));
            }
        }
    }
}
