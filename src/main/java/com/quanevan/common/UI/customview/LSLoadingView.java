/*
 * Spinner view that draws twelve spokes around its centre and shifts their brightness each frame.
 * Each onDraw paints all spokes with alphas derived from a step counter, then schedules a one-shot
 * timer task that increments the counter and requests a redraw, so drawing keeps itself going.
 * Attaching replaces the timer and detaching cancels it, which ends the chain of frames.
 */
package com.quanevan.common.UI.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Timer;
import java.util.TimerTask;

public class LSLoadingView extends View {

    // 扇叶个数
    private int spokeCount = 12;
    private Paint paint;
    /**
     * Derived from the height in onSizeChanged; it sets where spokes start and how long they are.
     */
    private int radius;
    // 扇叶宽度
    private int strokeWidth;
    // 扇叶透明度
    private int alpha;
    // 动画间隔
    private int frameDelay = 70;
    /**
     * Frame counter advanced from the timer thread; it only feeds the alpha formula.
     */
    private int step = 0;

    private Timer timer;

    public LSLoadingView(Context context) {
        this(context, null);
    }

    public LSLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LSLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        paint.setColor(Color.GRAY);
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // A daemon timer, so it does not keep the process alive.
        timer = new Timer(true);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Integer division happens first: a 100 px tall view gives 100 / 20 * 13 = 65.
        radius = getMeasuredHeight() / 20 * 13;
        strokeWidth = getMeasuredWidth() / 15;
        paint.setStrokeWidth(strokeWidth);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 绘制扇页
        for (int i = spokeCount; i > 0; i--) {
            // 计算动态透明度
            alpha = 255 / spokeCount * (step + i) % 255;
            paint.setAlpha(alpha);
            // Each spoke sits 30 degrees further around, i times 2 pi over 12, negated so the
            // angles run the other way round.
            drawSpoke(canvas, -Math.PI / spokeCount * 2 * i);
        }
        // 定时器，延时刷新下一帧
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                step++;
                postInvalidate();
            }
        }, frameDelay);
    }

    private void drawSpoke(Canvas canvas, double radians) {
        // 扇叶起点到中心的距离
        int spokeStart = radius / 2 + strokeWidth / 2;
        // 扇叶起点坐标
        float x = (float) ((getMeasuredWidth() / 2f) + (spokeStart * Math.cos(radians)));
        float y = (float) ((getMeasuredHeight() / 2f) + (spokeStart * Math.sin(radians)));
        // 扇叶长度
        int spokeLength = ((getMeasuredWidth() - radius) / 2) - strokeWidth;
        canvas.drawLine(x, y, ((float) (x + (spokeLength * Math.cos(radians)))), ((float) (y + (spokeLength * Math.sin(radians)))), paint);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A cancelled Timer cannot take new tasks, so a fresh one is made on every attach,
        // including after a detach.
        timer.cancel();
        timer = new Timer(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling here drops any pending frame and stops the redraw chain once the view leaves
        // the window.
        timer.cancel();
        super.onDetachedFromWindow();
    }
}
