/*
 * Binds share items into draggable book-list cells. convert casts each item to SShare and calls
 * bindCell, which makes sure the cell view carries a BookCellHolder before passing the position,
 * view and item to the subclass's onBindCell. createCellHolder looks up the child views once, sets
 * up swiping on the content layout toward the action layout, applies text styles, and stores the
 * holder as the view's tag. Recycled views then reuse that holder instead of repeating the
 * lookups.
 */
package com.quanevan.tyty.qpinst.ui.books;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.billy.android.swipe.a_2;
import com.billy.android.swipe.b.b_2;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanevan.service.social.model.SShare;
import com.quanevan.tyty.common.customView.AutoFitView.AutofitTextView;
import com.quanevan.tyty.common.customView.ColorFiltImageView;
import com.quanevan.tyty.common.customView.IndexView;
import com.quanevan.tyty.common.ui.ViewStyleUtils;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.adapter.cell.BookCellHolder;

import java.util.List;

public abstract class OpenCourseCategoryAdapter extends BaseItemDraggableAdapter {
    private int selectedIndex = 0;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item in the data list must be an SShare; any other type fails here with a
        // ClassCastException.
        SShare share = (SShare) item ;
        bindCell(helper,share);
    }

    public OpenCourseCategoryAdapter(List data) {
        super(R.layout.common_book_list_item_new,data);
    }

    protected void bindCell(BaseViewHolder holder, SShare item) {

        // The tag acts as a cache: lookups and swipe setup run only the first time a given view is
        // bound, because createCellHolder sets the tag for later binds.
        BookCellHolder cellHo = (BookCellHolder) holder.a().getTag();
        if (cellHo == null) {
            cellHo = createCellHolder(holder.a());
        }
        // The holder is not passed on, so onBindCell must read it back from the view's tag if it
        // needs it; position is the holder's adapter position at bind time.
        onBindCell(holder.getAdapterPosition(), holder.a(), item);
    }
    /**
     * Must run before anything reads the view's tag as a BookCellHolder. The swipe consumer is
     * stored on the holder so that per-cell binding code can reach it later.
     */
    public BookCellHolder createCellHolder(View cellView) {
        BookCellHolder cellHo = new BookCellHolder();
        cellHo.titleBottom = (TextView) cellView.findViewById(R.id.base_title_bottom);
        cellHo.author = (TextView) cellView.findViewById(R.id.base_author);
        cellHo.titleDesc = (TextView) cellView.findViewById(R.id.base_title_desc);
        cellHo.lectureTotal = (TextView) cellView.findViewById(R.id.tv_lecture_total);
        cellHo.cover = (ImageView) cellView.findViewById(R.id.base_cover);
        cellHo.canTestView = (TextView) cellView.findViewById(R.id.can_test_view);

        cellHo.cellCompleteStatus = cellView.findViewById(R.id.cell_complete_status);

        cellHo.deleteBtn = (ColorFiltImageView) cellView.findViewById(R.id.delete_btn);
        cellHo.collectBtn = (ColorFiltImageView) cellView.findViewById(R.id.collect_btn);

        cellHo.index = (IndexView) cellView.findViewById(R.id.index);

        cellHo.ageRangeTv = (AutofitTextView) cellView.findViewById(R.id.age_range_tv);

        cellHo.booksContentFlag = (ImageView) cellView.findViewById(R.id.books_content_flag);

        cellHo.hasExercise = cellView.findViewById(R.id.book_base_has_exercise);
        cellHo.childLayout = cellView.findViewById(R.id.child_layout);

        cellHo.lockViewContainer = cellView.findViewById(R.id.lock_view_container);

        cellHo.moreIcon = (ImageView) cellView.findViewById(R.id.more_icon);
        cellHo.actionLayout = cellView.findViewById(R.id.action_layout);
        cellHo.contentLayout = cellView.findViewById(R.id.content_layout);
        cellHo.actionCollect = cellView.findViewById(R.id.cell_action_collect);
        cellHo.actionDel = cellView.findViewById(R.id.cell_action_del);
        cellHo.moveBtn = cellView.findViewById(R.id.move_btn);

        // Swipe on the content layout reveals the action layout
        cellHo.swipeConsumer = new b_2();
        a_2.a(cellHo.contentLayout)
                .addConsumer(cellHo.swipeConsumer)
                .c(cellHo.actionLayout)
                .n(0)
                .b(cellHo)
                .D();

        ViewStyleUtils.applyStyle(cellView.getContext(), cellHo.titleBottom, cellHo.author, cellHo.titleDesc, cellHo.index);

        // Setting the tag last means the next bindCell on this view finds the holder and skips
        // creation.
        cellView.setTag(cellHo);
        return cellHo;
    }

    /**
     * Package-private, so only subclasses in this package can implement it.
     */
    abstract void onBindCell(int position, View cellView, SShare item) ;
}
