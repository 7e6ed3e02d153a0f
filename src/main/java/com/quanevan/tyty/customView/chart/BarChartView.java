/*
 * Draws a scrollable grouped bar chart: each BarChartData item becomes a pair of half-width bars,
 * with a value above each half and a wrapped label below. The bars stand against four grid bands
 * whose top value is the data maximum raised to a multiple of four. setChartData stores the list
 * and legend settings and requests a draw; onDraw derives the axis positions, the scale and the
 * scroll limit maxScroll from the measured size on every pass. Axes, grid and legend stay fixed
 * while the bars shift by getScrollX(). Horizontal drags move the scroll between -maxScroll and 0,
 * and lifting the finger hands the tracked velocity to a Scroller that computeScroll steps frame
 * by frame.
 */
package com.quanevan.tyty.customView.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import com.quanevan.tyty.common.R;
import com.quanevan.tyty.common.ui.BookItemViewUtil;
import com.zhy.autolayout.c.b_2;

import java.util.List;

import solid.ren.skinlibrary.b.i;

public class BarChartView extends View {

    /**
     * Held by reference from setChartData; while null, onDraw draws nothing.
     */
    private List<BarChartData> dataList;

    private TextPaint axisTextPaint; // 坐标轴数值绘制画笔
    private TextPaint barLabelPaint; // 底部标签绘制画笔
    private TextPaint valuePaint;   // 数值绘制画笔
    private TextPaint legendTextPaint; // 图例文字绘制

    private Paint axisPaint;  // 绘制坐标线画笔
    private Paint gridPaint;  // 绘制网格背景画笔
    private Paint barPaintOne;  // 第一组柱体
    private Paint barPaintTwo; // 第二组柱体
    private Paint barFillPaint; // 柱体填充画笔

    private int axisStrokeWidth = b_2.d(1);     // 坐标轴宽度
    private int axisColor = i.a(R.color.ls_bar_chart_line); // 坐标轴颜色

    /**
     * Field initializers run after View's constructor has set the context, so getContext() is
     * usable here; these paddings frame the plot area in onDraw.
     */
    private int paddingLeft = ChartSizeUtil.dpToPx(getContext(),20f);    // 坐标轴左边距和屏幕间距
    private int paddingTop = b_2.d(30);     //  Y轴上方超出的距离
    private int paddingRight = b_2.d(30);  // X轴右端距离视图右边的距离
    private int paddingBottom = b_2.d(20);  // 图例标志离底部的距离

    /**
     * Height kept below the x-axis for the bar labels; the axis level, tick baselines and bar
     * bottoms are all raised by it.
     */
    private int bottomOffset = b_2.d(75); // 预留底部空间
    private int labelOffset = b_2.d(10); // 底部标签的偏移

    private int axisTextSize = BookItemViewUtil.getDimenPx(this.getContext(), R.dimen.font_text_px_16);   // 坐标轴数字字体大小
    private int axisTextColor = i.a(R.color.ls_moment_time); // 坐标轴数字颜色

    private int barLabelSize = BookItemViewUtil.getDimenPx(this.getContext(), R.dimen.font_text_px_18); // 底部标签字体大小
    private int barLabelColor = i.a(R.color.ls_moment_time);   // 底部标签字体颜色

    private int valueTextSize = ChartSizeUtil.dpToPx(getContext(), 10); // 值字体大小
    private int barTextColor = i.a(R.color.ls_new_color_sub_main); // 值字体颜色
    private int valueTextGap = b_2.d(5); // 值距离柱体的距离

    private int legendSquareSize = b_2.a(16); // 图例方块大小

    /**
     * One data item spans this width, and each of its two bars takes half.
     */
    private int barWidth = b_2.d(52); // 每根柱子的宽度
    /**
     * Space before each bar pair, including the first, so one item occupies barWidth + barGap
     * horizontally.
     */
    private int barGap = b_2.d(33); // 每根柱子的间距
    private int barColorOne = i.a(R.color.ls_bar_chart_one); // 柱子的颜色
    private int barColorTwo = i.a(R.color.ls_bar_chart_two); // 柱子的颜色

    private int gridColor = i.a(R.color.ls_bar_chart_line);  // 网格背景线条颜色
    private int gridStrokeWidth = b_2.a(1);     // 网格背景线条宽度

    private int legendTextColor = i.a(R.color.ls_color_live_shadow_gray); // 图例文字颜色
    private int legendTextSize = BookItemViewUtil.getDimenPx(this.getContext(), R.dimen.font_text_px_18); // 图例文字大小
    private int legendTextGap = b_2.d(10); // 图例方块与文字的间距
    private int legendItemGap = b_2.d(40); // 图例方块之间的间距

    /**
     * Number of grid bands. getMaxValue rounds to a multiple of it and unitHeight divides by it.
     */
    private final int tickCount = 4;

    /**
     * Drives the fling after a drag; computeScroll reads its position each frame.
     */
    private Scroller scroller;
    private float lastTouchX;
    private VelocityTracker velocityTracker;
    /**
     * Largest leftward scroll in pixels, recomputed in each onDraw; it stays 0 until the first
     * draw, so touches cannot scroll before then.
     */
    private int maxScroll;
    private boolean showLegend;
    private List<String> legendLabels;
    /**
     * Pixel height of one grid band, set in onDraw before bars are placed.
     */
    private float unitHeight;

    public void setBarTextColor(int barTextColor) {
        this.barTextColor = barTextColor;
    }

    /**
     * Read directly while drawing, so the new width applies from the next redraw; this setter does
     * not request one.
     */
    public void setBarWidth(int barWidth) {
        this.barWidth = barWidth;
    }

    public void setBarColor(int color) {
        this.barColorOne = color;
    }

    /**
     * When showLegend is true, legendLabels needs at least two entries, because onDraw reads
     * indexes 0 and 1.
     */
    public void setChartData(List<BarChartData> data, boolean showLegend, List<String> legendLabels) {
        this.dataList = data;
        this.showLegend = showLegend;
        this.legendLabels = legendLabels;
        invalidate();
    }

    // 取最大值，并向上取整为4的倍数
    private int getMaxValue(List<BarChartData> data) {
        // Takes the largest value rounded up to an int and raises it to the next multiple of 4,
        // e.g. 13 gives 16 and 16 stays 16. An empty list, or values of 0 or below, give 0.
        float max = 0;
        for (BarChartData datum : data) {
            max = Math.max(Math.max(datum.valueOne, datum.valueTwo), max);
        }
        int top = (int) Math.ceil(max);
        int remain = top % tickCount;
        return remain == 0 ? top : top + (tickCount - remain);
    }


    public BarChartView(Context context) {
        this(context, null);
    }

    public BarChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initPaints();
    }

    /**
     * The Scroller is created here so it exists before the first touch or computeScroll call.
     */
    private void initPaints() {
        axisPaint = new Paint();
        axisPaint.setStrokeWidth(axisStrokeWidth);
        axisPaint.setColor(axisColor);
        axisPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        axisPaint.setAntiAlias(true);

        gridPaint = new Paint();
        gridPaint.setStrokeWidth(gridStrokeWidth);
        gridPaint.setColor(gridColor);
        gridPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        gridPaint.setAntiAlias(true);

        axisTextPaint = new TextPaint();
        axisTextPaint.setAntiAlias(true);
        axisTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        axisTextPaint.setTextSize(axisTextSize);
        axisTextPaint.setColor(axisTextColor);


        barLabelPaint = new TextPaint();
        barLabelPaint.setAntiAlias(true);
        barLabelPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        barLabelPaint.setTextSize(barLabelSize);
        barLabelPaint.setColor(barLabelColor);

        valuePaint = new TextPaint();
        valuePaint.setAntiAlias(true);
        valuePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        valuePaint.setTextSize(valueTextSize);
        valuePaint.setColor(barTextColor);

        barPaintOne = new Paint();
        barPaintOne.setColor(barColorOne);
        barPaintOne.setFlags(Paint.ANTI_ALIAS_FLAG);
        barPaintOne.setAntiAlias(true);

        barPaintTwo = new Paint();
        barPaintTwo.setColor(barColorTwo);
        barPaintTwo.setFlags(Paint.ANTI_ALIAS_FLAG);
        barPaintTwo.setAntiAlias(true);

        barFillPaint = new Paint();
        barFillPaint.setColor(barColorOne);
        barFillPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        barFillPaint.setAntiAlias(true);

        legendTextPaint = new TextPaint();
        legendTextPaint.setAntiAlias(true);
        legendTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        legendTextPaint.setTextSize(legendTextSize);
        legendTextPaint.setColor(legendTextColor);

        scroller = new Scroller(getContext());
    }

    /**
     * Defers fully to View, so the chart takes whatever size its layout gives it; all geometry is
     * derived from the measured size in onDraw.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if (dataList == null) {
            return;
        }

        // For example, values up to 13.2 give 14 and then 16, so the ticks read 0, 4, 8, 12, 16.
        int maxShowValue = getMaxValue(dataList);

        // Width of the top tick value plus one extra digit, reserved left of the y-axis so the
        // widest tick label fits with a digit of space.
        int showValueLength = (int) axisTextPaint.measureText(maxShowValue + "0");

        // Half the stroke width is added because lines are drawn centered on their coordinate.
        int lineStartX = paddingLeft + axisStrokeWidth / 2 + showValueLength; // 平行于Y轴这条直线的x坐标
        int lineEndX = width - paddingRight;
        int lineTopY = paddingTop;                                           // Y轴顶端的y坐标
        int lineBottomY = height - paddingBottom - axisStrokeWidth / 2;    // 由于采用中心画线，平移一半线宽

        // The canvas arrives shifted by -getScrollX(); translating back pins the axes, grid and
        // legend in place, while bar x positions add getScrollX() themselves so only the bars
        // move.
        canvas.save();
        canvas.translate(getScrollX(), 0);

        // 显示图例
        if (showLegend) {
            // Operator order makes this the height minus half of (paddingBottom + square size):
            // with 20 and 16 the square spans height-18 to height-2.
            int midHeight = (height - (paddingBottom + legendSquareSize) / 2);
            Rect legendRect = new Rect();
            legendRect.left = paddingLeft;
            legendRect.top = midHeight;
            legendRect.right = legendRect.left + legendSquareSize;
            legendRect.bottom = midHeight + legendSquareSize;
            canvas.drawRect(legendRect, barPaintOne);

            Paint.FontMetricsInt fontMetricsInt = legendTextPaint.getFontMetricsInt();
            // Baseline that centers the font's height on a point 10 px below the square's top.
            float offsetY = (fontMetricsInt.bottom - fontMetricsInt.top) / 2 - fontMetricsInt.bottom + legendRect.top + 10;
            canvas.drawText(legendLabels.get(0), legendRect.right + legendTextGap, offsetY, legendTextPaint);

            // The second legend item starts after the first label's measured width plus
            // legendItemGap.
            legendRect.left = (int) (legendRect.right + legendTextGap + legendTextPaint.measureText(legendLabels.get(0)) + legendItemGap);
            legendRect.right = legendRect.left + legendSquareSize;
            canvas.drawRect(legendRect, barPaintTwo);
            canvas.drawText(legendLabels.get(1), legendRect.right + legendTextGap, offsetY, legendTextPaint);
        }

        // Plot height left after both paddings and the label strip, split into tickCount bands.
        unitHeight = (getMeasuredHeight() - paddingBottom - paddingTop - bottomOffset) / (float) tickCount;


        // 竖轴绘制
        for (int i = 0; i < tickCount + 1; i++) {

            if (i == 0) {
                // 绘制坐标0点，使其与X轴在同一行
                if (maxShowValue != 0) {
                    canvas.drawText(
                            "0",
                            lineStartX - (int) axisTextPaint.measureText("0" + "0"),
                            height - paddingBottom - bottomOffset,
                            axisTextPaint
                    );
                }
            } else {
                //在每个分割点绘制数字
                float baseLine = ((float) (height - paddingBottom + 0 - unitHeight * i - bottomOffset));

                if (maxShowValue != 0) {
                    // maxShowValue is a multiple of tickCount, so this integer division is exact;
                    // with 16, tick i reads 4 * i.
                    String value = i * (maxShowValue / tickCount) * getNumber() + "";
                    // Measuring the value with an extra digit right-aligns the label one digit
                    // width left of the y-axis.
                    canvas.drawText(
                            value,
                            lineStartX - (int) axisTextPaint.measureText(value + "0"),
                            baseLine,
                            axisTextPaint
                    );
                }
                canvas.drawLine(lineStartX, baseLine, lineEndX, baseLine, gridPaint);
            }
        }

        // Both axes end at lineBottomY - bottomOffset, the x-axis level, while the tick baselines
        // use that level without the half-stroke shift.
        canvas.drawLine(lineStartX, lineTopY, lineStartX, lineBottomY - bottomOffset, axisPaint); // Y轴
        canvas.drawLine(lineStartX, lineBottomY - bottomOffset, lineEndX, lineBottomY - bottomOffset, axisPaint); // X轴

        for (int i = 0; i < dataList.size(); i++) {

            // With barGap 33, barWidth 52 and no scroll, item 0 starts at lineStartX + 33 and item
            // 1 at lineStartX + 118.
            int barLeftX = lineStartX + (barWidth + barGap) * i + barGap + getScrollX();
            // barRightX is the midpoint: valueOne fills the left half and valueTwo the right half.
            int barRightX = barLeftX + barWidth / 2;
            int barEndX = barWidth + barLeftX;

            // Pairs entirely outside the plot width are skipped together with their labels and
            // values.
            if (barEndX <= lineStartX || barLeftX >= lineEndX)
                continue;

            // Rises from the x-axis level by value / (maxShowValue / tickCount) bands; e.g. value
            // 10 with maxShowValue 16 rises 2.5 bands.
            float barTopYOne = height - paddingBottom - (dataList.get(i).valueOne * unitHeight) / (getNumber() * (maxShowValue / tickCount)) - bottomOffset;
            float barTopYTwo = height - paddingBottom - (dataList.get(i).valueTwo * unitHeight) / (getNumber() * (maxShowValue / tickCount)) - bottomOffset;

            // 柱状图裁剪
            canvas.clipRect(lineStartX, 0, lineEndX, lineBottomY);
            // Values of 0 or below draw no bar, but their value text is still drawn. The clip set
            // just above holds until the final restore, so labels and value texts are cut at the
            // plot edges too.
            if (dataList.get(i).valueOne > 0)
                drawBar(canvas, barLeftX, barRightX, barTopYOne, lineBottomY - bottomOffset, barPaintOne);

            if (dataList.get(i).valueTwo > 0)
                drawBar(canvas, barRightX, barEndX, barTopYTwo, lineBottomY - bottomOffset, barPaintTwo);

            // 底部标签绘制
            drawBottomLabel(canvas, height, dataList.get(i).label, barLeftX);

            // 数值绘制
            String valueOne = String.valueOf((int) dataList.get(i).valueOne);
            // Values are truncated to int and centered over their half-bar, valueTextGap above its
            // top.
            float valueOneTextWidth = valuePaint.measureText(valueOne);
            canvas.drawText(valueOne, barLeftX + (barWidth / 2.0f - valueOneTextWidth) / 2, barTopYOne - valueTextGap, valuePaint);

            String valueTwo = String.valueOf((int) dataList.get(i).valueTwo);
            float valueTwoTextWidth = valuePaint.measureText(valueTwo);
            canvas.drawText(valueTwo, barRightX + (barWidth / 2.0f - valueTwoTextWidth) / 2, barTopYTwo - valueTextGap, valuePaint);
        }

        // Horizontal space one item occupies.
        int chartWidth = barWidth + barGap;

        // Content width minus the visible plot width; e.g. 10 items of 85 px in a 600 px plot
        // leave 250 px to scroll. The value is set during drawing, so touch handling uses the one
        // from the last draw.
        maxScroll = (chartWidth * dataList.size()) - (getMeasuredWidth() - paddingRight - paddingLeft - showValueLength);
        if (maxScroll < 0)
            maxScroll = 0;
        canvas.restore();
    }

    /**
     * Wraps the label in a centered StaticLayout as wide as one bar pair. It is drawn with its top
     * labelOffset below the x-axis level, lifted by the font's center-to-baseline offset.
     * StaticLayout.Builder needs API level 23.
     */
    private void drawBottomLabel(Canvas canvas, int height, String label, int barLeftX) {
        StaticLayout layout = StaticLayout
                .Builder
                .obtain(label, 0, label.length(), barLabelPaint, barWidth)
                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                .build();
        Paint.FontMetricsInt fontMetricsInt = barLabelPaint.getFontMetricsInt();
        int offset = (fontMetricsInt.bottom - fontMetricsInt.top) / 2 - fontMetricsInt.bottom;
        float translateY = height - bottomOffset - offset - paddingBottom + labelOffset;
        canvas.save();
        canvas.translate(barLeftX, translateY);
        layout.draw(canvas);
        canvas.restore();
    }

    private void drawBar(Canvas canvas, float startX, float stopX, float startY, int stopY, Paint barPaint) {
        canvas.drawRect(startX, startY, stopX, stopY, barPaint);
    }

    /**
     * Multiplier for tick values and bar scaling; at 1 both use the raw data values.
     */
    private int getNumber() {
        return 1;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event returns true so the view receives the whole gesture, and each one triggers a
        // redraw.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // DOWN is not added to the tracker; tracking starts with the first MOVE.
                if (velocityTracker != null) {
                    velocityTracker.clear();
                }
                lastTouchX = event.getX();
                break;

            case MotionEvent.ACTION_MOVE:
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain();
                }
                if (velocityTracker != null) {
                    velocityTracker.addMovement(event);
                }

                float deltaX = event.getX() - lastTouchX;
                // Clamps to the range -maxScroll to 0: dragging left makes scrollX more negative,
                // and since bars add getScrollX() they follow the finger.
                int scrollX = Math.max(Math.min(0, (int) (getScrollX() + deltaX)), -maxScroll);
                scrollTo(scrollX, 0);
                lastTouchX = event.getX();
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // A tap without any MOVE leaves no tracker, so no fling starts.
                startFling();
                break;
        }
        invalidate();
        return true;
    }

    /**
     * Velocity is measured in pixels per second, halved, and flung within the same range of
     * -maxScroll to 0 as dragging. The tracker is recycled and nulled so the next MOVE obtains a
     * fresh one.
     */
    private void startFling() {
        if (velocityTracker != null) {
            velocityTracker.computeCurrentVelocity(1000); // 计算初始速度
            // Stops any running fling so the new one starts from the current scroll.
            scroller.forceFinished(true);
            scroller.fling(
                    getScrollX(), 0,
                    (int) (velocityTracker.getXVelocity() * 0.5f), // 初始速度
                    0,
                    -maxScroll, 0, // X轴的滚动范围
                    0, 0);        // Y轴固定
            velocityTracker.recycle();
        }
        velocityTracker = null;
    }

    @Override
    public void computeScroll() {
        // Called by the framework while drawing; as long as the Scroller is running it moves the
        // scroll and requests another frame.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidate();
        }
    }
}
