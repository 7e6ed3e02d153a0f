/*
 * Binds a vertical list that mixes category titles (item type 0) and bookshelf rows (item type 1),
 * where each row fills a fixed set of cover slots from its books list. The shelf drawable for a
 * row depends on its neighbours, so bindBookShelf reads the items list by adapter position instead
 * of using only the bound item. setCurrentLessonId and setPlayingLessonId drive the highlight
 * border and the play icon. Cover and related-course taps go to an OnBookClickListener when one is
 * set.
 */
package com.quanevan.tyty.inst.ui.ngbook;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.ColorFiltImageView;
import com.quanevan.tyty.common.customView.LockView;
import com.quanevan.tyty.common.model.bookview.BookItem;
import com.quanevan.tyty.common.model.bookview.book.BVStoryBook;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.ngbook.model.NGBookItem;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

import solid.ren.skinlibrary.b.i;

@Deprecated
public class NGBookAdapter extends BaseMultiItemQuickAdapter<NGBookItem, BaseViewHolder> {
    private OnBookClickListener listener;
    /**
     * Books with this lesson get the white border; the comparison calls equals on each book's
     * lesson id, which therefore must not be null.
     */
    private String currentLessonId;
    /**
     * Books with this lesson show the continue-playing icon, but only while they are unlocked.
     */
    private String playingLessonId;

    public void setCurrentLessonId(String lessonId) {
        this.currentLessonId = lessonId;
    }

    public void setPlayingLessonId(String lessonId) {
        this.playingLessonId = lessonId;
    }

    @Override
    protected void convert(BaseViewHolder helper, NGBookItem item) {
        bindItem(helper, item);
    }
    /**
     * The same list passed to the superclass; the neighbour lookups in bindBookShelf depend on it
     * matching the adapter's data.
     */
    private List<NGBookItem> items;

    public NGBookAdapter(Context mContext, List<NGBookItem> items) {
        super(items);
        this.mContext = mContext;
        this.items = items;
        // bindItem treats any type other than 0 as a shelf row.
        addItemType(0, R.layout.layout_ngbook_category);
        addItemType(1, R.layout.layout_bookshelf);
    }

    protected void bindItem(BaseViewHolder holder, NGBookItem item) {
        if (item.getItemType() == 0) {
            bindCategory(holder, item);
        } else {
            bindBookShelf(holder, item);
        }
    }

    private void bindCategory(BaseViewHolder holder, NGBookItem item) {
        holder.a(R.id.ng_category_tv, item.title);
    }

    private void bindBookShelf(BaseViewHolder holder, NGBookItem item) {
        //得到当前cell在可操作dataSourece中的位置
        int curPos = holder.getAdapterPosition() - getHeaderLayoutCount();

        // curPos is the adapter position minus the header rows, and the previous item at curPos -
        // 1 is read to choose the drawable.
        NGBookItem bookShelf = items.get( curPos );
        NGBookItem lastItem = items.get(curPos - 1);

        // The shelf drawable follows from the neighbours. After a category, it is top if another
        // shelf follows and top_bottom if not; after a shelf, it is mid or bottom by the same
        // test. For [category, shelf, shelf, category, shelf], the shelves get top, bottom and
        // top_bottom.
        if (lastItem.getItemType() == 0) {
            // 上一个cell是book title
            if (curPos + 1 < items.size() && items.get(curPos + 1).getItemType() == 1) {
                //下一个cell是book cover
                holder.c(R.id.bookshelf_container, R.drawable.geo_shelf_top);
            } else {
                holder.c(R.id.bookshelf_container, R.drawable.geo_shelf_top_bottom);
            }
            //显示顶部填充背景
            holder.getView(R.id.top_view).setVisibility(View.VISIBLE);
        } else {
            if (curPos + 1 < items.size() && items.get(curPos + 1).getItemType() == 1) {
                //下一个cell是book cover
                holder.c(R.id.bookshelf_container, R.drawable.geo_shelf_mid);
            } else {
                //下一个cell不是book cover
                holder.c(R.id.bookshelf_container, R.drawable.geo_shelf_bottom);
            }
            //hide topView
            holder.getView(R.id.top_view).setVisibility(View.INVISIBLE);
        }

        AutoLinearLayout bookParent = holder.getView(R.id.book_parent);
        // 新cell需要把旧cell中显示的cover先隐藏
        for (int i = 0; i < bookParent.getChildCount(); i ++){
            bookParent.getChildAt(i).setVisibility(View.INVISIBLE);
        }

        // Slots are filled in order, so books.size() must not exceed the number of children in
        // book_parent. Slots past the last book stay hidden from the loop above.
        int size = bookShelf.books.size();
        for (int index = 0; index < size; index ++){
            AutoLinearLayout child = (AutoLinearLayout) bookParent.getChildAt(index);
            child.setVisibility(View.VISIBLE);
            ImageView coverView = child.findViewById(R.id.ng_cover);
            LockView lockView = child.findViewById(R.id.ng_lock);
            lockView.setBackgroundFillColor(R.drawable.circle_bg_blue);
            ColorFiltImageView essentialCourseView = child.findViewById(R.id.iv_essential_course);
            ColorFiltImageView guideReadingView = child.findViewById(R.id.iv_guide_reading);
            TextView nameLabel = child.findViewById(R.id.ng_name);
            AutoRelativeLayout groupLayout = child.findViewById(R.id.ng_group);
            ImageView playIcon = child.findViewById(R.id.ng_read_continue);
            BookItem bookItem =  bookShelf.books.get(index);
            // A null book leaves its slot visible but unbound.
            if (bookItem != null) {
                child.setOnClickListener(v -> onBookClick(bookItem, v));
                // Badges are only set for BVStoryBook items. With a related course, the
                // essential-course badge shows its lock or open image, and tapping it calls
                // onRelatedBookSelected. Without one, the guide-reading badge appears when the
                // book has guided reading and uses btn_guidedreading_sign_gray while the book is
                // locked.
                if (bookItem instanceof BVStoryBook){
                    BVStoryBook storyBook = (BVStoryBook) bookItem;
                    lockView.setVisibility(storyBook.isLocked() ? View.VISIBLE : View.GONE);
                    if(storyBook.hasRelated()){
                        guideReadingView.setVisibility(View.GONE);
                        essentialCourseView.setVisibility(View.VISIBLE);
                        essentialCourseView.setImageDrawable(i.b(storyBook.isRelatedLock() ? R.drawable.btn_essential_course_lock : R.drawable.btn_essential_course_open));
                        essentialCourseView.setOnClickListener(v -> onRelatedBookClick(bookItem, v));
                    }else {
                        essentialCourseView.setVisibility(View.GONE);
                        guideReadingView.setVisibility(storyBook.hasGuideReading() ? View.VISIBLE : View.GONE);
                        guideReadingView.setImageDrawable(i.b(storyBook.isLocked() ? R.drawable.btn_guidedreading_sign_gray : R.drawable.btn_guidedreading_sign));
                    }
                }
                if (bookItem.getLessonId().equals(currentLessonId)) {
                    groupLayout.setBackground(i.b(R.drawable.bg_border_white));
                } else {
                    groupLayout.setBackground(null);
                }

                if (bookItem.getLessonId().equals(playingLessonId) && !bookItem.isLocked()) {
                    playIcon.setVisibility(View.VISIBLE);
                } else {
                    playIcon.setVisibility(View.GONE);
                }
                AppConfig.ImageLoader.loadImage(bookItem.getCoverUrl(), coverView);
                nameLabel.setText(bookItem.getTitle());
            }
        }
    }

    private void onBookClick(BookItem item, View view) {
        // Taps are dropped while no listener is set.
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
}
