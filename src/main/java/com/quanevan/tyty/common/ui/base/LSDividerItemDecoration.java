/*
 * Draws solid dividers between RecyclerView items, with optional edges before the first item and
 * after the last, for a vertical or horizontal list. The constructor scales the divider size to
 * the screen and builds the fill paint. setConfig then supplies the item count and says which
 * outer edges to drop or halve. getItemOffsets reserves the space and onDraw paints rectangles
 * into exactly that space, so the two must apply the same size rule to each position.
 */
package com.quanevan.tyty.common.ui.base;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.RecyclerView;

import com.quanevan.tyty.common.app.AppConfig;

public class LSDividerItemDecoration extends RecyclerView.ItemDecoration {
    private int orientation;    //orientation为0时：高度不变  1：宽度不变
    private int dividerSize;   //分割线/边框的宽度或高度
    private @ColorInt
    int color;//分割线颜色
    private Paint paint;  //分割线画笔

    private boolean excludeFirst;
    private boolean excludeLast;
    private int itemCount;
    /**
     * Thickness of the outer edge before the first item and after the last; it equals dividerSize
     * unless setConfig halves it.
     */
    private int edgeSize;


    /**
     * Only LinearLayout.VERTICAL or HORIZONTAL is accepted; these have the same values as the
     * RecyclerView constants compared later. Horizontal sizes are scaled by width and vertical
     * sizes by height through AppConfig.displayConfig.
     */
    public LSDividerItemDecoration(int orientation, int dividerSize, @ColorInt int color) {
        if (orientation != LinearLayout.VERTICAL && orientation != LinearLayout.HORIZONTAL) {
            throw new IllegalArgumentException("orientaion设置错误");
        }
        this.orientation = orientation;
        this.dividerSize = orientation == LinearLayout.HORIZONTAL ? AppConfig.displayConfig.sizes.widthOf(dividerSize) : AppConfig.displayConfig.sizes.heightOf(dividerSize);
        this.edgeSize = this.dividerSize;
        this.color = color;

        paint = new Paint();
        paint.setColor(this.color);
        paint.setStyle(Paint.Style.FILL);

    }

    /**
     * The last-item rules apply only after this call, because while itemCount is 0 no adapter
     * position equals itemCount - 1. halfEdge uses integer division, so a 5 px divider gives 2 px
     * edges. Returns this for chaining.
     */
    public LSDividerItemDecoration setConfig(int itemCount, boolean excludeFirst, boolean excludeLast, boolean halfEdge) {
        this.itemCount = itemCount;
        this.excludeFirst = excludeFirst;
        this.excludeLast = excludeLast;
        if (halfEdge) {
            this.edgeSize = dividerSize / 2;
        }
        return this;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Every item gets dividerSize after it. Position 0 also gets a leading edge, and the last
        // position replaces its trailing divider with the edge size or with nothing. Because the
        // last-item check is an else-if, in a single-item list (position 0 equals itemCount - 1)
        // that item keeps the normal divider after it.
        if (orientation == RecyclerView.VERTICAL) {
            outRect.bottom = dividerSize;
            int position = parent.getChildAdapterPosition(view);
            if (position == 0) {
                if (excludeFirst) {
                    outRect.top = 0;
                } else {
                    outRect.top = edgeSize;
                }

            } else if (position == itemCount - 1) {
                if (excludeLast) {
                    outRect.bottom = 0;
                } else {
                    outRect.bottom = edgeSize;
                }
            }
        } else {
            outRect.right = dividerSize;
            int position = parent.getChildAdapterPosition(view);
            if (position == 0) {
                if (excludeFirst) {
                    outRect.left = 0;
                } else {
                    outRect.left = edgeSize;
                }

            } else if (position == itemCount - 1) {
                if (excludeLast) {
                    outRect.right = 0;
                } else {
                    outRect.right = edgeSize;
                }
            }
        }

    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // A colour of 0 is fully transparent, so drawing is skipped, but getItemOffsets still
        // leaves the gaps.
        if (color == 0) return;

        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int itemPosition = parent.getChildAdapterPosition(child);

            // Vertical dividers span the parent's width inside its horizontal padding; horizontal
            // ones span the child's own height.
            if (orientation == RecyclerView.VERTICAL) {
                if (itemPosition == 0) { //第一行
                    if (!excludeFirst) {
                        Rect topRect = new Rect(parent.getPaddingLeft(), child.getTop() - edgeSize, parent.getWidth() - parent.getPaddingRight(), child.getTop());
                        c.drawRect(topRect, paint);
                    }
                    // The first item always gets its trailing divider, even when excludeFirst
                    // drops its leading edge.
                    Rect bottomRect = new Rect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + dividerSize);
                    c.drawRect(bottomRect, paint);
                } else if (itemPosition == this.itemCount - 1) { //最后一行
                    if (!excludeLast) {
                        Rect bottomRect = new Rect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + edgeSize);
                        c.drawRect(bottomRect, paint);
                    }
                } else {//中间部分
                    Rect bottomRect = new Rect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + dividerSize);
                    c.drawRect(bottomRect, paint);
                }
            } else {
                if (itemPosition == 0) { //第一列
                    if (!excludeFirst) {
                        Rect leftRect = new Rect(child.getLeft() - edgeSize, child.getTop(), child.getLeft(), child.getBottom());
                        c.drawRect(leftRect, paint);
                    }
                    Rect rightRect = new Rect(child.getRight(), child.getTop(), child.getRight() + dividerSize, child.getBottom());
                    c.drawRect(rightRect, paint);
                } else if (itemPosition == this.itemCount - 1) { //最后一列
                    if (!excludeLast) {
                        Rect rightRect = new Rect(child.getRight(), child.getTop(), child.getRight() + edgeSize, child.getBottom());
                        c.drawRect(rightRect, paint);
                    }
                } else {//中间部分
                    Rect rightRect = new Rect(child.getRight(), child.getTop(), child.getRight() + dividerSize, child.getBottom());
                    c.drawRect(rightRect, paint);
                }
            }
        }
    }
}
