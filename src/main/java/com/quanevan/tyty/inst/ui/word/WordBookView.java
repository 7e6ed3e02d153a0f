/*
 * The constructor sets up a RecyclerView with a quick adapter, starts analytics tracking and asks
 * for the user's books. onBooks fills the adapter or shows the no-books message. Taps go through
 * onBookClick, where deleteMode chooses a remove request or a switch request. setDeleteMode
 * redraws every row so the rows follow the mode. onLeave ends the tracking started in the
 * constructor, so the host has to call it when the screen is left.
 */
package com.quanevan.tyty.inst.ui.word;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanevan.common.UI.BaseSubview;
import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.BaseResponse;
import com.quanevan.service.media.WordService;
import com.quanevan.service.media.model.WordBooksResponse;
import com.quanevan.service.social.model.Paper;
import com.quanevan.tyty.common.thirdparty.analytics.AnalyticsTracker;
import com.quanevan.tyty.inst.R;

import solid.ren.skinlibrary.b.i;

/**
 * The user's word books. A tap makes the book the one being learnt; in delete mode (1) a tap
 * removes it from the user's books.
 */
public class WordBookView extends BaseSubview {

    /**
     * Only one page is ever requested, so a user with more than 50 books sees only the first 50.
     */
    private static final int PAGE_SIZE = 50;

    private final boolean isHomePage;
    private final String trackName;
    private final WordService wordService = new WordService(new Handler(Looper.getMainLooper()));
    private final BaseQuickAdapter<Paper, BaseViewHolder> adapter;
    /**
     * 0 by default, so taps switch books until setDeleteMode(1) is called.
     */
    private int deleteMode;

    public WordBookView(BaseActivity activity, boolean isHomePage, String trackName) {
        super(activity, R.layout.layout_word_book_view);
        this.isHomePage = isHomePage;
        this.trackName = trackName;

        RecyclerView list = (RecyclerView) findView(R.id.word_book_list);
        list.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new BaseQuickAdapter<Paper, BaseViewHolder>(R.layout.item_word_book) {
            @Override
            protected void convert(BaseViewHolder helper, Paper item) {
                helper.a(R.id.word_book_title, item.title);
                // Rows depend on deleteMode, which is why setDeleteMode refreshes the whole
                // adapter.
                helper.a(R.id.word_book_delete, deleteMode == 1);
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> onBookClick(adapter.getItem(position)));
        list.setAdapter(adapter);

        // The page label is "home" on the home page and empty everywhere else.
        AnalyticsTracker.getInstance().trackStart(trackName, "view", isHomePage ? "home" : "");
        wordService.getMineWordBooks(0, PAGE_SIZE, this::onBooks);
    }

    private void onBooks(WordBooksResponse response, Exception e) {
        // An error, a failed response and an empty list all show the same no-books toast, and the
        // adapter keeps whatever rows it had.
        if (response == null || !response.isSuccess() || response.papers == null || response.papers.isEmpty()) {
            getActivity().showToast(i.c(R.string.b13b_no_word_book));
            return;
        }
        adapter.setNewData(response.papers);
    }

    private void onBookClick(Paper book) {
        // mediaId must hold a decimal integer, because both word-book requests take the id as an
        // int.
        int id = Integer.parseInt(book.mediaId);
        if (deleteMode == 1) {
            wordService.removeWordBook(id, (BaseResponse response, Exception e) -> {
                if (response != null && response.isSuccess()) {
                    // The book's position is looked up again after the reply, since rows may have
                    // moved while the request ran.
                    adapter.remove(adapter.getData().indexOf(book));
                }
            });
        } else {
            wordService.switchWordBook(id, (BaseResponse response, Exception e) -> {
                if (response != null && response.isSuccess()) {
                    // Only success is reported; a failed switch shows no message.
                    getActivity().showToast(i.c(R.string.b13b_word_book_switched));
                }
            });
        }
    }

    /** 1: a tap deletes the book; 0: a tap switches to it. */
    public void setDeleteMode(int mode) {
        deleteMode = mode;
        adapter.notifyDataSetChanged();
    }

    /** The screen is being left: ends the page's tracking. */
    public void onLeave() {
        AnalyticsTracker.getInstance().trackEnd(trackName, "view");
    }
}
