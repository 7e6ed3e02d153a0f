/*
 * Turns a text view into a verification-code button that counts down once a second and blocks
 * clicks until the count ends. startCountdown and startAltCountdown seed the shared countdown
 * field and post one of two runnables that re-post themselves. Each tick lowers the count, shows
 * it in a formatted label and posts itself again 1000 ms later. At zero the button becomes
 * clickable again with a retry label. The counting flag blocks a new start while a loop is
 * running, and detaching from the window removes pending tick and reset callbacks.
 */
package com.quanevan.tyty.common.ui.base;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.quanevan.tyty.common.R;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.ui.BookItemViewUtil;
import solid.ren.skinlibrary.b.i;

public class GetVerificationButton extends AppCompatTextView {
    private Handler handler;
    private Runnable tickRunnable;
    private Runnable resetRunnable;
    private Runnable altTickRunnable;
    private int countdown;
    private boolean counting;
    private boolean cancelled;

    public GetVerificationButton(Context context) {
        this(context, (AttributeSet) null);
    }

    /**
     * Both constructors build the same runnables before initView, so the handler can post and
     * later remove these exact instances.
     */
    public GetVerificationButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.handler = new Handler();
        this.tickRunnable = new Runnable() {
            @Override
            public void run() {
                GetVerificationButton.this.tick();
            }
        };
        this.resetRunnable = new Runnable() {
            @Override
            public void run() {
                GetVerificationButton.this.reset();
            }
        };
        this.altTickRunnable = new Runnable() {
            @Override
            public void run() {
                GetVerificationButton.this.tickAlt();
            }
        };
        initView();
    }

    public GetVerificationButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.handler = new Handler();
        this.tickRunnable = new Runnable() {
            @Override
            public void run() {
                GetVerificationButton.this.tick();
            }
        };
        this.resetRunnable = new Runnable() {
            @Override
            public void run() {
                GetVerificationButton.this.reset();
            }
        };
        this.altTickRunnable = new Runnable() {
            @Override
            public void run() {
                GetVerificationButton.this.tickAlt();
            }
        };
        initView();
    }

    /**
     * The text colour follows the login state at the time of the call: a logged-in session gets
     * the theme colour, and a missing or logged-out session gets the obtain-code colour.
     */
    public void initView() {
        this.setTypeface(BookItemViewUtil.typeface);
        if (AppConfig.appSession != null && AppConfig.appSession.isLoggedIn()) {
            this.setTextColor(i.a(R.color.ls_color_theme));
        } else {
            this.setTextColor(i.a(R.color.ls_obtain_verification_code));
        }
        this.setGravity(Gravity.CENTER);
        this.setText(i.c(R.string.description_hqyzm));
    }

    public void startCountdown(int startTime) {
        if (this.counting) return;
        this.cancelled = false;
        this.countdown = startTime;
        this.handler.post(this.tickRunnable);
    }

    public void startAltCountdown(int startTime) {
        if (this.counting) return;
        this.cancelled = false;
        this.countdown = startTime;
        this.handler.post(this.altTickRunnable);
    }

    /**
     * The count is lowered before the cancelled check, so startCountdown(60) first shows 59 and
     * lands on 0 after 59 more one-second delays. A start value of 0 or less drops below zero,
     * matches neither branch and leaves the button as it was.
     */
    public void tick() {
        countdown--;
        // Returning without re-posting ends the loop.
        if(cancelled )return;

        if (countdown > 0) {
            this.setText(String.format(i.c(R.string.description_mhcxhq_enq_s), countdown));
            this.setClickable(false);
            counting = true;
            handler.postDelayed(tickRunnable, 1000);
        } else if (countdown == 0) {
            counting = false;
            this.setClickable(true);
            this.setText(i.c(R.string.description_cxhqyzm));
            this.setAlpha(1f);
        }
    }

    /**
     * Runs the same loop as tick with its own labels, and also switches the text to the assist
     * colour while counting and back to the theme colour at zero.
     */
    public void tickAlt() {
        countdown--;
        if(cancelled )return;

        if (countdown > 0) {
            this.setText(String.format(i.c(R.string.description_cf), countdown));
            this.setTextColor(i.a(R.color.ls_new_color_assist));
            this.setClickable(false);
            counting = true;
            handler.postDelayed(altTickRunnable, 1000);
        } else if (countdown == 0) {
            counting = false;
            this.setTextColor(i.a(R.color.ls_color_theme));
            this.setClickable(true);
            this.setText(i.c(R.string.description_cxfs));
            this.setAlpha(1f);
        }
    }

    /**
     * Clears counting so a new start is accepted, and shows the retry label at once.
     */
    public void reset() {
        counting = false;
        this.setAlpha(1f);
        this.setText(i.c(R.string.description_cxhqyzm));
        this.setClickable(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Removing these callbacks keeps pending ticks from updating a view that is no longer
        // attached.
        if(this.handler != null){
            this.handler.removeCallbacks(tickRunnable);
            this.handler.removeCallbacks(resetRunnable);
        }
    }
}
