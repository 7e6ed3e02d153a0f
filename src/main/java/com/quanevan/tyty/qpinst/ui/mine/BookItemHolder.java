/*
 * Builds a book list cell: inflates a layout, gathers its subviews into a fresh holder, sets their
 * starting visibility, attaches a swipe consumer to the content layout with the action layout, and
 * tags the view with the holder. createView uses the portrait sliding layout, and the static
 * inflate accepts any layout id that has the same ids.
 */
package com.quanevan.tyty.qpinst.ui.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.billy.android.swipe.a_2;
import com.billy.android.swipe.b.b_2;
import com.billy.android.swipe.c_2;
import com.quanevan.tyty.common.customView.AutoFitView.AutofitTextView;
import com.quanevan.tyty.common.customView.ColorFiltImageView;
import com.quanevan.tyty.common.ui.adapter.cell.CellVisibilityAware;
import com.quanevan.tyty.inst.R;

public class BookItemHolder implements CellVisibilityAware {
    TextView titleTop = null;
    TextView titleBottom = null;
    TextView descText = null;
    TextView lectureTotalText = null;
    ImageView avatarImage = null;
    ImageView coverImage = null;
    ImageView contentFlagImage = null;
    TextView canTestText = null;
    ImageView moreIcon = null;

    ColorFiltImageView deleteButton = null;
    AutofitTextView ageRangeText;
    View grayView;
    public View actionLayout;
    public View contentLayout;
    public View deleteAction;
    public View collectAction;
    /**
     * Set during inflate by the same expression that registers it on the content layout, so it is
     * non-null on any holder obtained from a view's tag.
     */
    public b_2 swipeConsumer;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup viewGroup) {
        return inflate(inflater, viewGroup, R.layout.books_item_layout_sliding_port, null);
    }

    public static View inflate(LayoutInflater inflater, ViewGroup viewGroup, int id, c_2 select) {

        // attachToRoot is false, so the parent only supplies layout parameters and the returned
        // view is not yet added to it.
        View real = inflater.inflate(id, viewGroup, false);
        // A new holder is made for each view, so the instance createView was called on is not the
        // one attached to the returned view.
        BookItemHolder holder = new BookItemHolder();

        holder.titleTop = (TextView) real.findViewById(R.id.base_title_top);
        holder.titleBottom = (TextView) real.findViewById(R.id.base_title_bottom);
        holder.descText = (TextView) real.findViewById(R.id.base_title_desc);
        holder.lectureTotalText = (TextView) real.findViewById(R.id.tv_lecture_total);
        holder.avatarImage = (ImageView) real.findViewById(R.id.base_avatar);
        holder.coverImage = (ImageView) real.findViewById(R.id.base_cover);
        holder.grayView = real.findViewById(R.id.gray_view);
        holder.deleteButton = (ColorFiltImageView) real.findViewById(R.id.delete_btn);
        holder.ageRangeText = (AutofitTextView) real.findViewById(R.id.age_range_tv);
        holder.contentFlagImage = (ImageView) real.findViewById(R.id.books_content_flag);
        holder.canTestText = (TextView) real.findViewById(R.id.can_test_view);
        holder.moreIcon = (ImageView) real.findViewById(R.id.more_icon);

        // The layout must contain delete_btn, base_avatar, base_title_top, base_cover and
        // books_content_flag, because these are dereferenced here and a missing id throws a
        // NullPointerException.
        holder.deleteButton.setVisibility(View.GONE);
        holder.avatarImage.setVisibility(View.GONE);
        holder.titleTop.setVisibility(View.GONE);
        holder.coverImage.setVisibility(View.VISIBLE);
        holder.contentFlagImage.setVisibility(View.GONE);

        holder.actionLayout = real.findViewById(R.id.action_layout);
        holder.contentLayout = real.findViewById(R.id.content_layout);
        holder.collectAction = real.findViewById(R.id.cell_action_collect);
        holder.deleteAction = real.findViewById(R.id.cell_action_del);

        // 侧滑显示操作按钮
        ((b_2) a_2.a(holder.contentLayout)
                .addConsumer(holder.swipeConsumer = new b_2()))
                .c(holder.actionLayout)
                .n(0)
                .A();

        // Tagging lets code that later gets this view recover its subviews through getTag without
        // repeating the lookups.
        real.setTag(holder);
        return real;
    }

    @Override
    public void onBind(int index, Object obj, boolean bSelected) {

    }

    @Override
    public void onSelectionChanged(boolean bSelected) {

    }
}
