// Stand-in for the Aliyun player view's com.aliyun.vodplayerview.view.control.LSSeekBar: a SeekBar
// with settable progress/track colours, a tap listener that reports the tapped progress, and a
// change listener typed to LSSeekBar.
package com.aliyun.vodplayerview.view.control;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.SeekBar;

public class LSSeekBar extends SeekBar {

    public interface OnClickProgressListener {
        void onClickProgress(int progress);
    }

    public interface OnSeekBarChangeListener {
        void onProgressChanged(LSSeekBar seekBar, int progress, boolean fromUser);

        void onStartTrackingTouch(LSSeekBar seekBar);

        void onStopTrackingTouch(LSSeekBar seekBar);
    }

    private OnClickProgressListener clickProgressListener;
    /** A press held back from SeekBar until it turns into a drag; a release before that is a tap. */
    private MotionEvent pendingDown;

    public LSSeekBar(Context context) {
        super(context);
    }

    public LSSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LSSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Colour of the played part. */
    public void setProgressColor(int color) {
        setProgressTintList(ColorStateList.valueOf(color));
    }

    /** Colour of the track behind the played part. */
    public void setProgressLineColor(int color) {
        setProgressBackgroundTintList(ColorStateList.valueOf(color));
    }

    public void setOnClickProgressListener(OnClickProgressListener listener) {
        clickProgressListener = listener;
    }

    public void setOnSeekBarChangeListener(final OnSeekBarChangeListener listener) {
        if (listener == null) {
            super.setOnSeekBarChangeListener(null);
            return;
        }
        super.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listener.onProgressChanged(LSSeekBar.this, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                listener.onStartTrackingTouch(LSSeekBar.this);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.onStopTrackingTouch(LSSeekBar.this);
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clickProgressListener == null || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                recyclePendingDown();
                pendingDown = MotionEvent.obtain(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pendingDown != null) {
                    int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                    if (Math.abs(event.getX() - pendingDown.getX()) <= slop) {
                        return true;
                    }
                    super.onTouchEvent(pendingDown);
                    recyclePendingDown();
                }
                return super.onTouchEvent(event);
            case MotionEvent.ACTION_UP:
                if (pendingDown != null) {
                    recyclePendingDown();
                    clickProgressListener.onClickProgress(progressAt(event.getX()));
                    performClick();
                    return true;
                }
                return super.onTouchEvent(event);
            case MotionEvent.ACTION_CANCEL:
                if (pendingDown != null) {
                    recyclePendingDown();
                    return true;
                }
                return super.onTouchEvent(event);
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Progress under x, from the left edge of the track (0) to its right edge (max). */
    private int progressAt(float x) {
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        if (available <= 0) {
            return getProgress();
        }
        float scale = (x - getPaddingLeft()) / available;
        scale = Math.max(0f, Math.min(1f, scale));
        return Math.round(scale * getMax());
    }

    private void recyclePendingDown() {
        if (pendingDown != null) {
            pendingDown.recycle();
            pendingDown = null;
        }
    }
}
