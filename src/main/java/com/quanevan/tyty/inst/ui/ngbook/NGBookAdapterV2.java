/*
 * Binds a list that starts with an optional header row (item type -1) followed by category rows
 * (item type 0). Each category row has a title, a book count and a stack of two-book shelf views
 * built at bind time. Shelf views are not part of the row layout: bindBookShelfRow moves a row's
 * old shelves into recycledShelves, then takes views back through obtainShelfView, which inflates
 * only when the pool is empty. bindShelf resets each slot and then sets its badges from the book's
 * lock and related-course state. Callers reach the header container through getHeaderParent once
 * the header row has been bound.
 */
package com.quanevan.tyty.inst.ui.ngbook;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.ColorFiltImageView;
import com.quanevan.tyty.common.model.bookview.BookItem;
import com.quanevan.tyty.common.model.bookview.book.BVStoryBook;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.ngbook.model.NGBookItem;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import solid.ren.skinlibrary.b.i;

public class NGBookAdapterV2 extends BaseMultiItemQuickAdapter<NGBookItem, BaseViewHolder> {
    private OnBookClickListener listener;
    private String currentLessonId;
    private String playingLessonId;

    @Override
    protected void convert(BaseViewHolder helper, NGBookItem item) {
        bindItem(helper, item);
    }

    /**
     * Read only when the header row is bound, so a change shows after that row is next bound.
     */
    private boolean showHeader = true;

    public void setHeaderVisible(boolean show) {
        showHeader = show;

    }

    private List<NGBookItem> items;

    /**
     * A pool of detached shelf views shared by all rows. It is filled before removeAllViews and
     * drained by obtainShelfView.
     */
    private ArrayList<View> recycledShelves = new ArrayList<>();

    //存放 headerView
    private AutoLinearLayout headerParent;

    public void setCurrentLessonId(String lessonId) {
        this.currentLessonId = lessonId;
    }

    public void setPlayingLessonId(String lessonId) {
        this.playingLessonId = lessonId;
    }

    // 每个shelf中摆放的图书数量固定为2本
    private final int columns = 2;

    public NGBookAdapterV2(Context mContext, List<NGBookItem> items) {
        super(items);
        this.mContext = mContext;
        this.items = items;
        // Items of any other type reach bindItem but are not bound.
        addItemType(-1, R.layout.layout_ngbook_main_liset_header);
        addItemType(0, R.layout.layout_ngbook_category_v2);
    }

    protected void bindItem(BaseViewHolder holder, NGBookItem item) {

        if (item.getItemType() == -1) {
            bindHeader(holder, item);
        } else if (item.getItemType() == 0) {
            bindBookShelfRow(holder, item);
        }
    }

    public AutoLinearLayout getHeaderParent() {
        return headerParent;
    }

    private void bindHeader(BaseViewHolder holder, NGBookItem item) {
        headerParent = holder.getView(R.id.ng_main_list_header_parent);
        headerParent.setVisibility(showHeader ? View.VISIBLE : View.GONE);
    }

    private void bindBookShelfRow(BaseViewHolder holder, NGBookItem item) {
        holder.getView(R.id.ng_main_book_info_container);
        TextView titleTv = holder.getView(R.id.ng_main_current_book_title);
        TextView countTv = holder.getView(R.id.ng_main_current_book_count);

        titleTv.setText(item.title);
        // The count text is formatted with the number of books, or 0 when books is null.
        countTv.setText(String.format(i.c(R.string.description_gxb_enq_sub), item.books != null ? item.books.size() : 0));

        AutoLinearLayout bookShelfContainer = holder.getView(R.id.ng_main_book_shelf_container);
        // Old shelf views are pooled before removeAllViews so the loop below reuses them instead
        // of inflating new ones.
        if (bookShelfContainer.getChildCount() != 0) {
            for (int index = 0; index < bookShelfContainer.getChildCount(); index++) {
                recycledShelves.add(bookShelfContainer.getChildAt(index));
            }
        }
        bookShelfContainer.removeAllViews();
        if (item.books != null) {
            int bookCount = item.books.size();
            // With two columns this rounds up: 5 books give 5 / 2 + 5 % 2 = 3 shelves, and the
            // last shelf holds one book.
            int bookShelfCount = bookCount / columns + bookCount % columns;

            for (int shelfIndex = 0; shelfIndex < bookShelfCount; shelfIndex++) {
                ArrayList<BookItem> shelfBooks = new ArrayList<>();
                for (int columnIndex = 0; columnIndex < columns; columnIndex++) {
                    // Books fill shelves in order, so shelf 1 takes indices 2 and 3.
                    int index = shelfIndex * columns + columnIndex;
                    if (index < bookCount) {
                        shelfBooks.add(item.books.get(index));
                    }
                }

                View shelfView = obtainShelfView();

                View shelf = shelfView.findViewById(R.id.book_shelf_container);
                // A lone shelf is paired with geo_book_shelf_top_bottom. Otherwise the first shelf
                // gets top and the rest get middle, and then the last one also gets bottom, so
                // three shelves give top, middle, bottom.
                if (bookShelfCount == 1) {
                    i.a(shelf, R.drawable.geo_book_shelf_top_bottom);
                } else {
                    if (shelfIndex == 0) {
                        i.a(shelf, R.drawable.geo_book_shelf_top);
                    } else {
                        i.a(shelf, R.drawable.geo_book_shelf_middle);
                    }

                    if (shelfIndex == bookShelfCount - 1) {
                        i.a(shelf, R.drawable.geo_book_shelf_bottom);
                    }
                }
                bindShelf(shelfView, shelfBooks);
                bookShelfContainer.addView(shelfView);
            }
        }
    }

    private void bindShelf(View cellView, List<BookItem> books) {
        AutoLinearLayout layout = cellView.findViewById(R.id.book_shelf_parent);
        // 新cell需要把旧cell中显示的cover先隐藏
        for (int i = 0; i < layout.getChildCount(); i++) {
            layout.getChildAt(i).setVisibility(View.INVISIBLE);
        }
        for (int index = 0; index < books.size(); index++) {
            AutoRelativeLayout bookLayout = (AutoRelativeLayout) layout.getChildAt(index);
            bookLayout.setVisibility(View.VISIBLE);
            ImageView cover = bookLayout.findViewById(R.id.iv_item_book_cover);
            ImageView shade = bookLayout.findViewById(R.id.iv_item_book_cover_shade);
            ColorFiltImageView lock = bookLayout.findViewById(R.id.iv_item_book_lock);
            AutoLinearLayout relatedContainer = bookLayout.findViewById(R.id.iv_item_book_essential_container);
            ImageView lockRelated = bookLayout.findViewById(R.id.iv_item_book_essential_lock);
            TextView playWhenUnlocked = bookLayout.findViewById(R.id.iv_item_book_read_continue);
            AutoLinearLayout playWhenLockedWithRelated = bookLayout.findViewById(R.id.iv_item_book_play_essential_container);
            ColorFiltImageView lockWhenLockedWithRelated = bookLayout.findViewById(R.id.iv_item_book_lock_right_top);
            // Every badge is reset to GONE because a pooled shelf view may still show the badges
            // of another book.
            shade.setVisibility(View.GONE);
            lock.setVisibility(View.GONE);
            relatedContainer.setVisibility(View.GONE);
            playWhenUnlocked.setVisibility(View.GONE);
            playWhenLockedWithRelated.setVisibility(View.GONE);
            lockWhenLockedWithRelated.setVisibility(View.GONE);
            BookItem item = books.get(index);
            if (item != null) {
                bookLayout.setOnClickListener(v -> onBookClick(item, v));
                if (item instanceof BVStoryBook) {
                    BVStoryBook storyBook = (BVStoryBook) item;
                    lock.setVisibility(
                            storyBook.isLocked() ?
                                    View.VISIBLE :
                                    View.GONE
                    );
                    shade.setVisibility(
                            storyBook.isLocked() ?
                                    View.VISIBLE :
                                    View.GONE
                    );
                    // With a related course, the related container shows its own lock while the
                    // course is locked. When the course is open but the book is locked, the plain
                    // lock is swapped for a top-right lock and a play button that calls
                    // onRelatedBookSelected.
                    if (storyBook.hasRelated()) {
                        relatedContainer.setVisibility(View.VISIBLE);
                        if (storyBook.isRelatedLock()) {
                            storyBook.isLocked();
                            lockRelated.setVisibility(View.VISIBLE);
                        } else {
                            if (storyBook.isLocked()) {
                                lock.setVisibility(View.GONE);
                                lockWhenLockedWithRelated.setVisibility(View.VISIBLE);
                                playWhenLockedWithRelated.setVisibility(View.VISIBLE);
                                playWhenLockedWithRelated.setOnClickListener(v -> onRelatedBookClick(item, v));
                            }
                            lockRelated.setVisibility(View.GONE);
                        }
                    } else {
                        relatedContainer.setVisibility(View.GONE);
                    }
                }

                // getLessonId must not be null. The current lesson gets ls_geo_book_select_bg, and
                // the playing lesson shows the continue label only while it is unlocked.
                if (item.getLessonId().equals(currentLessonId)) {
                    bookLayout.setBackground(i.b(R.drawable.ls_geo_book_select_bg));
                } else {
                    bookLayout.setBackground(null);
                }

                if (item.getLessonId().equals(playingLessonId) && !item.isLocked()) {
                    playWhenUnlocked.setVisibility(View.VISIBLE);
                } else {
                    playWhenUnlocked.setVisibility(View.GONE);
                }

                AppConfig.ImageLoader.loadImage(item.getCoverUrl(), cover);
            }
        }
    }

    private void onBookClick(BookItem item, View view) {
        if (this.listener != null) {
            listener.onBookSelected(item);
        }
    }

    private void onRelatedBookClick(BookItem item, View view) {
        if (this.listener != null) {
            listener.onRelatedBookSelected(item);
        }
    }

    public interface OnBookClickListener {
        void onBookSelected(BookItem item);

        void onRelatedBookSelected(BookItem item);
    }

    public void setListener(OnBookClickListener listener) {
        this.listener = listener;
    }

    private View obtainShelfView() {
        if (recycledShelves.size() != 0) {
            // The most recently pooled view is reused first; new views are inflated with no parent
            // because addView attaches them afterwards.
            return recycledShelves.remove(recycledShelves.size() - 1);
        } else {
            return LayoutInflater.from(mContext).inflate(R.layout.layout_bookshelf_v2, null);
        }
    }
}
