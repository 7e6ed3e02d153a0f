/*
 * Constraint layout that clips everything it draws to a rounded rectangle the size of the view.
 * The corner radius is read once from XML in the constructor, onMeasure records the measured size,
 * and draw applies a rounded clip of that size before the normal drawing runs.
 */
package com.quanevan.common.UI.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.quanevan.common.R;
import com.zhy.autolayout.AutoConstraintLayout;

public class CornersAutoConstraintLayout extends AutoConstraintLayout {
    private float cornerRadius;
    private Context context;
    private int viewWidth;
    private int viewHeight;

    public CornersAutoConstraintLayout(Context context) {
        this(context, null);
    }

    public CornersAutoConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CornersAutoConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // 获取圆角属性
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CornersLinearLayout);
        cornerRadius = a.getDimension(R.styleable.CornersLinearLayout_corner, 0);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 设置宽高
        viewWidth = getMeasuredWidth();
        // The stored size is what draw uses for the clip rectangle, so draw depends on a measure
        // pass having run first.
        viewHeight = getMeasuredHeight();
        setMeasuredDimension(viewWidth, viewHeight);
    }

    @Override
    public void draw(Canvas canvas) {

        // 保存绘图状态
        canvas.save();

        // 创建一个圆角矩形的路径
        Path path = new Path();
        // With a 200 by 100 view and a radius of 16 px, the clip is a 200 by 100 rectangle with 16
        // px corners.
        path.addRoundRect(new RectF(0, 0, viewWidth, viewHeight), cornerRadius, cornerRadius, Path.Direction.CCW);
        // Clipping before super.draw means the background, content and children are all cut to the
        // rounded shape.
        canvas.clipPath(path);

        // 调用父类绘制内容
        super.draw(canvas);
    }
}
