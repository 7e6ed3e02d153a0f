/*
 * Stores brush settings and draws with them in an inner BoardView. attachTo must come first: it
 * adds the view to fill the parent and runs initBoard. Before that, background calls do nothing
 * and the setters only store values. A dragged stroke stays in a Path drawn on top and is painted
 * into an off-screen bitmap when the finger lifts. The picture is the view's background, so the
 * eraser clears only strokes. Every Paint is built from the current settings, so a change also
 * affects the stroke in progress.
 */
package com.quanevan.tyty.inst.ui.brushes;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.quanevan.tyty.common.customView.pen.PenManager;
import com.quanevan.tyty.common.ui.doodle.DoodleShape;

/**
 * A drawing board: the finger draws with the pen, rubs out with the eraser, or draws a shape.
 * primary is a picture file shown under the drawing, secondary the pen colour ("#RRGGBB").
 */
public class HandWritingBoard implements BoardActionListener {

    private final Activity activity;
    private final String primary;
    private final String secondary;
    private BoardView boardView;
    /**
     * complex selects the pen width: 8 when true, 5 otherwise.
     */
    private boolean complex;
    private boolean hasWorks;

    private PenManager.ePaintType paintType = PenManager.ePaintType.pen;
    private DoodleShape shape = DoodleShape.line;
    private int color = Color.BLACK;
    private int alpha = 255;
    private int eraserSize = 30;

    public HandWritingBoard(Activity activity, String primary, String secondary) {
        this.activity = activity;
        this.primary = primary;
        this.secondary = secondary;
    }

    public void setComplex(boolean complex) {
        this.complex = complex;
    }

    public void setHasWorks(boolean hasWorks) {
        this.hasWorks = hasWorks;
    }

    public void attachTo(LinearLayout parent) {
        boardView = new BoardView();
        parent.addView(boardView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        initBoard();
    }

    /**
     * Empties the drawing and drops the view reference; after that, clearBoard and setBackground
     * do nothing until attachTo runs again.
     */
    public void release() {
        if (boardView != null) {
            boardView.clear();
            boardView = null;
        }
    }

    @Override
    public void initBoard() {
        // The colour is set before the picture loads. An empty secondary leaves black, and an
        // empty primary leaves no background.
        if (!TextUtils.isEmpty(secondary)) {
            setColor(secondary);
        }
        if (!TextUtils.isEmpty(primary)) {
            loadFile(primary);
        }
    }

    @Override
    public void clearBoard() {
        if (boardView != null) {
            boardView.clear();
        }
    }

    @Override
    public void setPaintType(PenManager.ePaintType type) {
        paintType = type;
    }

    @Override
    public void setShape(DoodleShape type) {
        shape = type;
        // Picking a shape also switches to shape mode. A later setPaintType call switches away but
        // keeps the chosen shape for next time.
        paintType = PenManager.ePaintType.shape;
    }

    @Override
    public void setBackground(int[] bgRes, Bitmap bgBitmap) {
        if (boardView == null) {
            return;
        }
        // A bitmap wins over resources, and only the first resource is used; with neither, nothing
        // changes.
        if (bgBitmap != null) {
            boardView.setBackground(new BitmapDrawable(activity.getResources(), bgBitmap));
        } else if (bgRes != null && bgRes.length > 0) {
            boardView.setBackgroundResource(bgRes[0]);
        }
    }

    @Override
    public void setColor(String colorString) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and that
        // includes the call from initBoard.
        color = Color.parseColor(colorString);
    }

    @Override
    public void loadFile(String file) {
        Bitmap bitmap = BitmapFactory.decodeFile(file);
        // decodeFile returns null for a missing or undecodable file, which leaves the background
        // as it was.
        if (bitmap != null) {
            setBackground(null, bitmap);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    @Override
    public void setEraserSize(int eraserSize) {
        this.eraserSize = eraserSize;
    }

    @Override
    public void setOpacity(int disPlayOpacity) {
        // Turns a percentage into 0–255 with integer division: 100 gives 255, 50 gives 127 (12750
        // / 100), and 0 gives 0.
        setAlpha(disPlayOpacity * 255 / 100);
    }

    private class BoardView extends View {
        private Bitmap drawing;
        private Canvas drawingCanvas;
        private final Path path = new Path();
        private float startX;
        private float startY;

        BoardView() {
            super(activity);
        }

        void clear() {
            if (drawing != null) {
                drawing.eraseColor(Color.TRANSPARENT);
            }
            invalidate();
        }

        private Paint paint() {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            if (paintType == PenManager.ePaintType.eraser) {
                paint.setStrokeWidth(eraserSize);
                // CLEAR makes the stroke remove pixels instead of painting them, so committed
                // eraser strokes let the background show through.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            } else {
                paint.setStrokeWidth(complex ? 8 : 5);
                paint.setColor(color);
                // setColor also sets the paint's alpha from the colour, so alpha has to be applied
                // after it to take effect.
                paint.setAlpha(alpha);
            }
            return paint;
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            // Each size change replaces the old bitmap with a new empty one of the new size. A
            // zero size leaves no bitmap, and strokes are then not kept on lift.
            if (w > 0 && h > 0) {
                drawing = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                drawingCanvas = new Canvas(drawing);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (drawing != null) {
                canvas.drawBitmap(drawing, 0, 0, null);
            }
            canvas.drawPath(path, paint());
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX();
            float y = event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startX = x;
                    startY = y;
                    path.reset();
                    path.moveTo(x, y);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Shape mode rebuilds the path on every move, so only the shape from the start
                    // point to the current finger position remains.
                    if (paintType == PenManager.ePaintType.shape) {
                        shapePath(x, y);
                    } else {
                        path.lineTo(x, y);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (drawingCanvas != null) {
                        drawingCanvas.drawPath(path, paint());
                    }
                    path.reset();
                    break;
                default:
                    return false;
            }
            invalidate();
            // Returning true from ACTION_DOWN on makes Android deliver the later move and up
            // events to this view.
            return true;
        }

        private void shapePath(float x, float y) {
            path.reset();
            if (shape == DoodleShape.rect) {
                // min and max normalise the corners, so dragging up or left still gives a valid
                // rectangle. A drag from (100,100) to (40,160) gives left 40, top 100, right 100,
                // bottom 160.
                path.addRect(Math.min(startX, x), Math.min(startY, y), Math.max(startX, x), Math.max(startY, y), Path.Direction.CW);
            } else if (shape == DoodleShape.oval) {
                path.addOval(Math.min(startX, x), Math.min(startY, y), Math.max(startX, x), Math.max(startY, y), Path.Direction.CW);
            } else {
                path.moveTo(startX, startY);
                path.lineTo(x, y);
            }
        }
    }
}
