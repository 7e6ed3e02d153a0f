/*
 * A compound button that inflates a layout with a background container, a text label and a
 * play/pause icon, and adds it to itself filling the whole area. Callers change the play state,
 * the selection or the label, and each state change passes a different drawable resource for the
 * icon or the container to the skin helper. The touch handler takes every event: it applies a
 * press effect on down; on up it records the touch point, performs the click and plays the click
 * sound, then runs the cancel path, which releases the press unless the button is selected.
 */
package com.quanevan.tyty.inst.ui.homework;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.tools.ViewPressEffect;
import com.quanevan.tyty.inst.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

// 具有点击效果的播放按钮
public class CustomTitleWorkButton extends AutoLinearLayout {
    private Context context;
    private View contentView;
    private AutoRelativeLayout buttonLayout;
    private TextView titleText;
    protected ImageView playImage;
    /**
     * Starts false, so calling setPlayStatus(false) on a new button changes nothing and the icon
     * keeps the layout's default image.
     */
    protected boolean playing = false;
    private boolean selected = false;
    private boolean iconVisible = false;

    public CustomTitleWorkButton(Context context) {
        this(context, null);
    }

    public CustomTitleWorkButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public CustomTitleWorkButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    /**
     * Called from initViews during construction, so an override runs before the subclass's own
     * fields are initialised. Its layout must still contain the buttonLayout, btnText and
     * btnPlayImg ids, or the matching fields stay null.
     */
    protected int getDefaultLayoutRes() {
        return R.layout.custom_title_work_button;
    }


    protected void initViews() {
        LinearLayout.LayoutParams vp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Inflated with no parent, so the root's layout attributes are dropped; the MATCH_PARENT
        // params built above are applied in addView instead.
        contentView = LayoutInflater.from(context).inflate(getDefaultLayoutRes(), null);
        buttonLayout = (AutoRelativeLayout) contentView.findViewById(R.id.buttonLayout);
        titleText = (TextView) contentView.findViewById(R.id.btnText);
        playImage = (ImageView) contentView.findViewById(R.id.btnPlayImg);

        addView(contentView, vp);
    }

    public void setPlayStatus(boolean play) {
        // Only a real change swaps the icon, so repeating the same state has no effect.
        if (play != playing) {
            playing = play;
            if (playing) {
                solid.ren.skinlibrary.b.i.a((View) playImage, R.drawable.works_icon_pause);
            }
            else {
                solid.ren.skinlibrary.b.i.a((View) playImage, R.drawable.works_icon_play);
            }
        }
    }

    public void setSelect(boolean select) {
        selected = select;
        if (selected) {
            solid.ren.skinlibrary.b.i.a(buttonLayout, R.drawable.bg_button_common_selected);
        }
        else {
            solid.ren.skinlibrary.b.i.a(buttonLayout, R.drawable.bg_button_common_white_transparent);
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * Returns this class's own flag, set only through setSelect. View.setSelected is not
     * overridden and does not change it.
     */
    @Override
    public boolean isSelected() {
        return selected;
    }

    public void setPlayIconVisible(boolean visible) {
        iconVisible = visible;

        playImage.setVisibility(iconVisible ? VISIBLE : GONE);
    }


    /**
     * View-relative coordinates of the last ACTION_UP, stored before performClick runs.
     */
    int lastTouchX;
    int lastTouchY;
    /**
     * A separate flag from View's clickable state. setClickable below writes only this flag, so
     * the framework's own flag is never changed here.
     */
    boolean clickable = true;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Events are still consumed while disabled, so they do not pass to the parent views.
        if (!isEnabled() || !clickable)
            return true;

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                ViewPressEffect.press(buttonLayout);
                break;
            case MotionEvent.ACTION_UP:
                lastTouchX = (int) event.getX();
                lastTouchY = (int) event.getY();
                performClick();

                AppConfig.clickSound.play();
                // 抬起后继续执行取消时的恢复逻辑
            case MotionEvent.ACTION_CANCEL:
                if (!selected) {
                    ViewPressEffect.release(buttonLayout);
                }
                break;
        }

        return true;
    }

    @Override
    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setButtonText(String text) {
        titleText.setText(text);
    }
}
