/*
 * Draws an animated donut chart with text in its center. setData copies the segments;
 * layoutSegments then totals their values unless a custom total is given, assigns each segment a
 * color and computes its share, start angle and sweep counterclockwise from the top.
 * startAnimations grows each sweep from zero. onDraw paints an optional full background ring, one
 * arc per segment, and either centerText or the first segment's percentage, with an optional unit
 * line below. The view sizes itself from the diameter, ring width and shadow padding, which
 * loadAttributes reads before initPaints builds the geometry from them.
 */
package com.quanevan.tyty.customView.chart;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.quanevan.service.media.model.eTaskType;
import com.quanevan.tyty.common.ui.BookItemViewUtil;
import com.quanevan.tyty.inst.R;
import com.zhy.autolayout.c.b_2;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import solid.ren.skinlibrary.b.i;

public class RingChartView extends View {
    // 画圈圈的大小 不包括线宽
    private int diameter = BookItemViewUtil.scaleSize(150);
    /**
     * Rectangle the arcs are drawn on, inset by half the ring width and set once in initPaints.
     */
    private RectF arcRect;
    private Paint backPaint;
    private Paint progressPaint;
    // 各个部分数据
    private List<RingSegment> segments = new ArrayList<>();
    // 总数
    private float total = 0;
    // 是否有自定义总数
    private boolean hasCustomTotal = false;
    /**
     * Center of the ring for the center text, derived once in initPaints.
     */
    private float centerX;
    private float centerY;
    // 阴影宽度
    private final int shadowPadding = BookItemViewUtil.scaleSize(6);
    // 线宽 背景线与进度线相同的线宽
    private float ringWidth = BookItemViewUtil.scaleSize(30);
    // 圈圈中间文字
    private Paint centerTextPaint;
    private float centerTextSize = BookItemViewUtil.scaleTextSize(25);
    private Paint unitTextPaint;
    private float unitTextSize = BookItemViewUtil.scaleTextSize(24);
    /**
     * Set from the is_need_unit attribute or setShowUnitText; when true the center text moves up
     * to make room for unitText.
     */
    private boolean showUnit;
    private String unitText;
    /**
     * Color of the full background ring, parsed in initPaints.
     */
    private String backColor = "#14000000";
    private String centerText = "TASK";                         //圆圈中间文字(默认TASK)
    /**
     * 是否显示数据中的第一各数，的百分比 (默认false，显示总数)
     */
    private boolean showCenterPercentage = false;

    /**
     * 百分比文字颜色(默认ls_color_theme_blue)
     */
    private int centerPercentColor = i.a(R.color.ls_color_theme_blue);
    /**
     * 是否显示背景圆弧 false(设置True，可显示；使用场景：需要背景圆弧包含整个圆周)
     */
    private boolean showBackArc = false;

    public RingChartView(Context context) {
        this(context, null);
    }

    public RingChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * loadAttributes must run before initPaints, because the paints and the arc rectangle read
     * ringWidth, diameter and centerTextSize.
     */
    public RingChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        /*拿到自定义属性*/
        loadAttributes(context, attrs);
        //初始化画笔
        initPaints();
    }

    /*加载自定义属性，并赋值*/
    private void loadAttributes(Context context, AttributeSet attrs) {
        // Each attribute falls back to the given default when absent, replacing the field
        // initializer values; unitText stays null without string_unit.
        TypedArray t = context
                .obtainStyledAttributes(attrs, R.styleable.RingChartView);
        this.ringWidth = t.getDimension(R.styleable.RingChartView_back_ring_width, b_2.a(30));
        this.diameter = (int) t.getDimension(R.styleable.RingChartView_diameter, b_2.a(150));
        this.centerTextSize = t.getDimension(R.styleable.RingChartView_content_textSize, b_2.a(25));
        this.showUnit = t.getBoolean(R.styleable.RingChartView_is_need_unit, false);
        this.unitText = t.getString(R.styleable.RingChartView_string_unit);
        t.recycle();
    }

    // 默认列表颜色
    public final static int[] defaultColors = new int[]{
            Color.parseColor("#FF28EA58"),
            Color.parseColor("#FF0B8BFF"),
            Color.parseColor("#66DAD9"),
            Color.parseColor("#9092FF"),
            Color.parseColor("#A0E491"),
            Color.parseColor("#6BD9AC"),
            Color.parseColor("#75A2FF"),
            Color.parseColor("#6BD9AC")
    };

    /**
     * layoutSegments sums the values into the total. The
     * segment objects are shared with the caller and updated in place.
     */
    public void setData(List<RingSegment> segments) {
        // Only the references are copied, so adding to or removing from the caller's list later
        // does not change what is drawn.
        this.segments.clear();
        this.segments.addAll(segments);
        // Reset before summing, since layoutSegments adds onto total only when no custom total is
        // set.
        this.hasCustomTotal = false;
        this.total = 0;
        layoutSegments(segments);
        startAnimations();
    }


    /**
     * @param total    自定义总数
     */
    public void setData(List<RingSegment> segments, float total) {
        // With a custom total each segment fills only its share of it; e.g. values 1 and 3 against
        // 10 sweep 36 and 108 degrees, and the rest of the ring stays empty or shows the
        // background ring.
        this.hasCustomTotal = true;
        this.total = total;

        this.segments.clear();
        this.segments.addAll(segments);
        layoutSegments(segments);
        startAnimations();
    }

    /**
     * 设置是否显示数据中的第一各数，的百分比(默认false，显示总数)
     */
    public void setShowCenterPercentage(boolean showCenterPercentage) {
        this.showCenterPercentage = showCenterPercentage;
        invalidate();
    }

    /**
     * When true, a full 360-degree ring in backColor is drawn under the segments.
     */
    public void setShowBackArc(boolean showBackArc) {
        this.showBackArc = showBackArc;
        invalidate();
    }

    public void setCenterText(String centerText) {
        this.centerText = centerText;
        invalidate();
    }

    /**
     * 是否显示单位
     */
    public void setShowUnitText(boolean showUnit) {
        this.showUnit = showUnit;
        invalidate();
    }

    /**
     * Ignores the measure specs: both sides are diameter + ringWidth + 2 * shadowPadding, e.g. 150
     * + 30 + 12 = 192.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension((int) (diameter + ringWidth + shadowPadding * 2),
                (int) (diameter + ringWidth + shadowPadding * 2));
    }

    private void initPaints() {
        // 绘制的时候画笔线宽在外部（向圆外扩大）
        // 矩形偏移ringWidth / 2
        arcRect = new RectF();
        // The stroke is centered on the rectangle's edge, so insetting by half the ring width
        // keeps the ring between 0 and diameter + ringWidth; with 150 and 30 the rect runs from 15
        // to 165.
        arcRect.left = ringWidth / 2;
        arcRect.top = ringWidth / 2;
        arcRect.right = diameter + ringWidth / 2;
        arcRect.bottom = diameter + ringWidth / 2;
        // 中心点
        centerX = (diameter + ringWidth) / 2;
        centerY = (diameter + ringWidth) / 2;

        // 背景圈圈的画笔 ++++++++++++++++++++++++++++++++++++++++
        backPaint = new Paint();
        backPaint.setAntiAlias(true);
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setStrokeWidth(ringWidth);
        backPaint.setColor(Color.parseColor(backColor));
        // 设置圆角（如果设置，在进度值为0时会仍然绘制小圆点）
        backPaint.setStrokeCap(Paint.Cap.ROUND);
        // 进度圆圈的画笔 +++++++++++++++++++++++++++++++++++++++
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setDither(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(ringWidth);

        // The shadow is offset right and down by shadowPadding with the same blur radius, and the
        // extra 2 * shadowPadding from onMeasure gives it room.
        progressPaint.setShadowLayer(shadowPadding, shadowPadding, shadowPadding, Color.parseColor("#26333333"));
        // 圈圈中心文字画笔 ++++++++++++++++++++++++++++++++++++++++++
        centerTextPaint = new Paint();
        centerTextPaint.setAntiAlias(true);
        centerTextPaint.setDither(true);
        centerTextPaint.setTextSize(centerTextSize);
        centerTextPaint.setColor(i.a(R.color.ls_color_theme_blue));
        // Center alignment makes centerX the horizontal middle of the text.
        centerTextPaint.setTextAlign(Paint.Align.CENTER);
        centerTextPaint.setStrokeWidth(showCenterPercentage ? 12 : 8);

        // 圈圈中心单位画笔 ++++++++++++++++++++++++++++++++++++++++++
        unitTextPaint = new Paint();
        unitTextPaint.setAntiAlias(true);
        unitTextPaint.setDither(true);
        unitTextPaint.setTextSize(unitTextSize);
        unitTextPaint.setColor(i.a(R.color.ls_new_color_assist));
        unitTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Arcs are drawn in list order with a negative sweep, so each runs counterclockwise from
        // its start angle.
        super.onDraw(canvas);
        // 绘制背景 +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
        if (showBackArc) {
            canvas.drawArc(arcRect, 0, 360, false, backPaint);
        }
        // 绘制数据 ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
        for (int i = 0; i < segments.size(); i++) {
            RingSegment segment = segments.get(i);
            // 设置进度对应的颜色
            if (showCenterPercentage) {
                progressPaint.setColor(centerPercentColor);
                progressPaint.setStrokeCap(Paint.Cap.ROUND);
            } else {
                progressPaint.setColor(segment.getColor());
            }
            // 如果数值为0不绘制
            if (total == 0) {
                // A zero total means no shares were computed, so no arcs are drawn.
                break;
            }
            canvas.drawArc(arcRect, segment.getStartAngle(), -segment.getSweep(), false, progressPaint);
        }
        // 绘制中心文字 ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
        if (showCenterPercentage && !segments.isEmpty()) {
            // Skipped without segments. This overwrites centerText, so turning the percentage
            // off later keeps the last percentage shown.
            centerText = segments.get(0).getPercentText();
        }
        // With a unit, the main text's baseline sits a quarter text size above center and unitText
        // goes below it; without one, the baseline is half a text size below center so the glyphs
        // sit around the middle.
        if (showUnit) {
            canvas.drawText(centerText, centerX, centerY - centerTextSize / 4, centerTextPaint);
            if (unitText != null) {
                canvas.drawText(unitText, centerX, centerY + centerTextSize / 2 + unitTextSize / 2, unitTextPaint);
            }
        } else {
            canvas.drawText(centerText, centerX, centerY + centerTextSize / 2, centerTextPaint);
        }
    }

    /**
     * Sums and colors in one pass, then lays out angles in a second pass that needs the final
     * total. Null or empty input returns at once, leaving total as the caller set it.
     */
    private void layoutSegments(List<RingSegment> segments) {
        if (segments == null || segments.size() == 0) {
            return;
        }
        // 计算总数 第一次
        for (int index = 0; index < segments.size(); index++) {
            RingSegment segment = segments.get(index);
            if (!hasCustomTotal) {
                this.total += segment.getValue();
            }
            // Segments without a task type take colors by position. Only eight colors are defined,
            // so they repeat after eight positions.
            if (segment.taskType != null) {
                // 分配新的颜色
                int color;
                // Known task types map to their own theme colors, and any other type gets the
                // default task-type color.
                switch (segment.taskType) {
                    case book:
                        color = i.a(R.color.ls_color_taskType_book);
                        break;
                    case listen:
                        color = i.a(R.color.ls_color_taskType_listen);
                        break;
                    case examinationPaper:
                        color = i.a(R.color.ls_color_taskType_examination_paper);
                        break;
                    case exam:
                        color = i.a(R.color.ls_color_taskType_exam);
                        break;
                    case read:
                        color = i.a(R.color.ls_color_taskType_read);
                        break;
                    case custom:
                        color = i.a(R.color.ls_color_taskType_custom);
                        break;
                    case chatProduction:
                        color = i.a(R.color.ls_color_taskType_chat_production);
                        break;
                    default:
                        color = i.a(R.color.ls_color_taskType_default);
                        break;
                }

                segment.setColor(color);
            } else {
                // 分配默认的颜色
                segment.setColor(defaultColors[index % defaultColors.length]);
            }
        }

        if (total == 0) {
            // 说明都是0的值
            return;
        }
        // 根据value计算每一段的StartAngle+Sweep 第二次
        float startAngle = 270;
        // Starting at 270 degrees, the top of the ring, each start angle is the previous one minus
        // its sweep; e.g. values 1 and 3 give starts 270 and 180 with sweeps 90 and 270.
        for (int i = 0; i < segments.size(); i++) {
            RingSegment segment = segments.get(i);
            segment.setStartAngle(startAngle);
            // The share is also stored for getPercentText.
            float percent = segment.getValue() / total;
            float sweep = 360 * percent;
            segment.setPercent(percent);
            segment.setSweep(sweep);
            startAngle -= sweep;
        }
    }


    /**
     * Each segment gets its own 1000 ms animator from 0 to its value, and all start together;
     * start angles stay as laid out, so every arc grows from its own start.
     */
    private void startAnimations() {
        for (int i = 0; i < segments.size(); i++) {
            RingSegment segment = segments.get(i);
            ValueAnimator animator = ValueAnimator.ofFloat(0, segment.getValue());
            animator.setDuration(1000);
            animator.setTarget(segment.value);
            animator.addUpdateListener(animation -> updateSegment(segment, animation));
            animator.start();
        }
    }

    /**
     * Converts the animated value to degrees against the current total, ending at the sweep
     * layoutSegments computed, and redraws on each frame.
     */
    private void updateSegment(RingSegment segment, ValueAnimator animation) {
        float sweep = (Float) animation.getAnimatedValue() / total * 360;
        segment.setSweep(sweep);
        invalidate();
    }

    /**
     * Holds one segment's input value and optional task type, plus the color, angles and share
     * that RingChartView fills in.
     */
    public static class RingSegment {
        private String label;
        private float value;
        private float sweep;

        // 开始角度
        private float startAngle;
        private float percent;
        private int color;
        private eTaskType taskType;

        public RingSegment(String label, float value) {
            this.label = label;
            this.value = value;
        }

        public RingSegment(String label, float value, eTaskType taskType) {
            this.label = label;
            this.value = value;
            this.taskType = taskType;
        }

        public float getValue() {
            return value;
        }

        public float getStartAngle() {
            return startAngle;
        }

        public void setStartAngle(float startAngle) {
            this.startAngle = startAngle;
        }

        public float getSweep() {
            return sweep;
        }

        public void setSweep(float sweep) {
            this.sweep = sweep;
        }

        /**
         * Floors the share to a whole percent: 0.256 gives "25%" and 0.999 gives "99%"; before
         * layout the share is 0, giving "0%".
         */
        public String getPercentText() {
            float percentage = this.percent * 100;
            DecimalFormat decimalFormat = new DecimalFormat("0");
            decimalFormat.setRoundingMode(RoundingMode.FLOOR);
            String percent = decimalFormat.format(percentage);
            return percent + "%";
        }

        public void setPercent(float percent) {
            this.percent = percent;
        }

        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }
    }
}
