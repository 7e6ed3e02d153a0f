/*
 * Shows a full-screen white view that records finger movement into one Path and redraws it on
 * every touch event, so each stroke stays visible until the view is replaced.
 */
package com.quanevan.tyty.inst.ui.common.tools.solvent;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.quanevan.common.UI.activity.BaseActivity;

/**
 * Scratch paper: a white page to write on with a finger.
 */
public class RecordingVideoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new PaperView(this));
    }

    /**
     * All strokes share one Path that is never reset, and the drawing is not saved, so a recreated
     * activity starts with a blank page.
     */
    static class PaperView extends View {
        private final Path path = new Path();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        PaperView(Context context) {
            super(context);
            setBackgroundColor(Color.WHITE);
            paint.setStyle(Paint.Style.STROKE);
            // The stroke width is in pixels; the Paint keeps its default black colour.
            paint.setStrokeWidth(4);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // DOWN starts a new stroke without joining it to the previous one; every other action,
            // including up, extends the current stroke.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                path.moveTo(event.getX(), event.getY());
            } else {
                path.lineTo(event.getX(), event.getY());
            }
            invalidate();
            // Returning true claims the gesture, so the view keeps getting its move and up events.
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawPath(path, paint);
        }
    }
}
