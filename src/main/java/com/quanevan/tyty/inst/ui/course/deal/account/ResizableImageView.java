/*
 * Image view that takes the full width offered by its parent and derives its height from the
 * drawable's aspect ratio. When no drawable is set, it falls back to the standard measuring.
 */
package com.quanevan.tyty.inst.ui.course.deal.account;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ResizableImageView extends AppCompatImageView {

    public ResizableImageView(Context context) {
        super(context);
    }
    public ResizableImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();
        if (null != d) {
            int sizeW = MeasureSpec.getSize(widthMeasureSpec);

            // 通过图片的宽高比动态指定高度
            int height = (int) Math.ceil(sizeW * (float)d.getIntrinsicHeight() / d.getIntrinsicWidth());

            // The height spec's mode and size are ignored here; e.g. width 1080 with a 400x300
            // drawable gives ceil(1080 * 300 / 400) = 810.
            setMeasuredDimension(sizeW, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
