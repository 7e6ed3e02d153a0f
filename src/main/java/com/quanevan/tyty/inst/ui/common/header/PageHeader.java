/*
 * Builds a horizontal bar of three children in a fixed order (back button at index 0, title at 1,
 * right area at 2) and keeps a handle to each so later calls can restyle or extend it. Style
 * setters store their value and call applyStyle, which does nothing until the bar exists;
 * onCreateView calls applyStyle last, so settings made before placement take effect then. The
 * button and search-bar methods use the stored views and activity directly, so they need
 * createView to have run. Subclasses insert their own views by child index.
 */
package com.quanevan.tyty.inst.ui.common.header;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanevan.tyty.common.customView.ColorFiltButton;
import com.quanevan.tyty.common.customView.ColorFiltImageView;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.common.ViewBaseActivity;

/**
 * Header bar: back button on the left, the title, and a right area for buttons. The buttons and
 * the search bar can only be added once the header has been placed on a page.
 */
public class PageHeader extends HeaderView {

    /**
     * A non-null title takes precedence over titleRes; with neither set the title is empty.
     */
    protected String title;
    protected int titleRes;
    protected boolean titleCentered;
    protected boolean transparent;
    /**
     * Boxed so that null means "not set" and the bar keeps its default look.
     */
    private Integer titleColor;
    private Integer backgroundColor;
    private int backImageRes;

    protected LinearLayout barLayout;
    protected ColorFiltImageView backButton;
    /**
     * The back button, under the name callers use to replace its click handling.
     */
    public ColorFiltImageView leftButton;
    protected TextView titleView;
    protected LinearLayout rightLayout;

    public PageHeader(String title) {
        this.title = title;
    }

    public PageHeader(int titleRes) {
        this.titleRes = titleRes;
    }

    @Override
    protected View onCreateView(final Activity activity, ViewGroup parent) {
        // Every size goes through dp: 12 dp of horizontal padding and half that vertically.
        int padding = dp(activity, 12);
        barLayout = new LinearLayout(activity);
        barLayout.setGravity(Gravity.CENTER_VERTICAL);
        barLayout.setPadding(padding, padding / 2, padding, padding / 2);
        barLayout.setMinimumHeight(dp(activity, 56));

        backButton = new ColorFiltImageView(activity);
        backButton.setId(R.id.header_base_btn);
        backButton.setImageResource(backImageRes != 0 ? backImageRes : android.R.drawable.ic_media_previous);
        backButton.setOnClickListener(v -> onBackClick(activity));
        // The same object as backButton, reassigned each time the view is built.
        leftButton = backButton;
        barLayout.addView(backButton, new LinearLayout.LayoutParams(dp(activity, 40), dp(activity, 40)));

        titleView = new TextView(activity);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setTextSize(18);
        // Uses title when it is non-null, otherwise titleRes when it is non-zero, otherwise an
        // empty text.
        titleView.setText(title != null ? title : (titleRes != 0 ? activity.getString(titleRes) : ""));
        // Width 0 with weight 1 gives the title all the space left after the fixed back button and
        // the wrap-content right area; the end ellipsis shortens a title that doesn't fit.
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        titleParams.leftMargin = padding;
        barLayout.addView(titleView, titleParams);

        rightLayout = new LinearLayout(activity);
        rightLayout.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        barLayout.addView(rightLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        applyStyle();
        return barLayout;
    }

    private void onBackClick(Activity activity) {
        // A ViewBaseActivity gets its own back handling; any other activity gets the platform back
        // behaviour.
        if (activity instanceof ViewBaseActivity) {
            ((ViewBaseActivity) activity).backPressed();
        } else {
            activity.onBackPressed();
        }
    }

    protected static int dp(Activity activity, int value) {
        // Truncates rather than rounds: at density 2.75, 12 dp gives 33 px and 40 dp gives 110 px.
        return (int) (value * activity.getResources().getDisplayMetrics().density);
    }

    private void applyStyle() {
        if (barLayout == null) {
            return;
        }
        titleView.setGravity(titleCentered ? Gravity.CENTER : Gravity.START | Gravity.CENTER_VERTICAL);
        if (titleColor != null) {
            titleView.setTextColor(titleColor);
        }
        // An explicit colour takes precedence over the transparent flag.
        if (backgroundColor != null) {
            barLayout.setBackgroundColor(backgroundColor);
        } else if (transparent) {
            barLayout.setBackgroundColor(Color.TRANSPARENT);
        }
        // Re-applied here because setBackImage may be called after the button was built with the
        // earlier image.
        if (backImageRes != 0) {
            backButton.setImageResource(backImageRes);
        }
    }

    public TextView getTitleView() {
        return titleView;
    }

    public LinearLayout getRightLayout() {
        return rightLayout;
    }

    public ColorFiltImageView getBackButton() {
        return backButton;
    }

    public void setTitle(String title) {
        this.title = title;
        // Before placement only the field changes, and onCreateView reads it later.
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void setTitleCentered(boolean centered) {
        this.titleCentered = centered;
        applyStyle();
    }

    public void setTitleColor(int color) {
        this.titleColor = color;
        applyStyle();
    }

    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
        applyStyle();
    }

    /**
     * drawableRes (a drawable or colour resource) becomes the bar's background.
     */
    public void setBackgroundRes(int drawableRes) {
        // Unlike the other style setters this value is not stored, so it has an effect only once
        // the bar exists.
        if (barLayout != null) {
            barLayout.setBackgroundResource(drawableRes);
        }
    }

    public void setBackImage(int drawableRes) {
        this.backImageRes = drawableRes;
        applyStyle();
    }

    public void setBackVisible(boolean visible) {
        if (backButton != null) {
            backButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * A text button at the right end of the header.
     */
    public ColorFiltButton addRightButton(String text) {
        // Needs a placed header, because rightLayout and activity are null before createView.
        ColorFiltButton button = new ColorFiltButton(activity);
        button.setText(text);
        button.setAllCaps(false);
        rightLayout.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return button;
    }

    @Override
    public View getButton(String text, int textSize) {
        ColorFiltButton button = addRightButton(text);
        if (textSize > 0) {
            button.setTextSize(textSize);
        }
        return button;
    }

    public ColorFiltButton addRightButton(int textRes) {
        return addRightButton(activity.getString(textRes));
    }

    /**
     * Same as addRightButton; both names add to the right area.
     */
    public ColorFiltButton addButton(int textRes) {
        return addRightButton(textRes);
    }

    public ColorFiltButton addButton(String text) {
        return addRightButton(text);
    }

    /**
     * An image button at the right end of the header.
     */
    public ColorFiltImageView addRightImageButton(int drawableRes) {
        ColorFiltImageView button = new ColorFiltImageView(activity);
        button.setImageResource(drawableRes);
        rightLayout.addView(button, new LinearLayout.LayoutParams(dp(activity, 40), dp(activity, 40)));
        return button;
    }

    /**
     * Shows or hides every button of the right area.
     */
    public void setButtonVisibility(int visibility) {
        // Affects only the buttons present now; buttons added afterwards keep their own
        // visibility. Takes VISIBLE, INVISIBLE or GONE.
        if (rightLayout != null) {
            for (int i = 0; i < rightLayout.getChildCount(); i++) {
                rightLayout.getChildAt(i).setVisibility(visibility);
            }
        }
    }

    /**
     * Replaces the title with a search box; the close button clears it and calls onClose.
     */
    public EditText addSearchBar(String hint, final View.OnClickListener onClose) {
        final EditText editText = new EditText(activity);
        editText.setSingleLine(true);
        editText.setHint(hint);
        // The title is only hidden and stays hidden after closing; each call adds one more box and
        // one more close button.
        titleView.setVisibility(View.GONE);
        // Index 2 puts the box right after the hidden title, ahead of whatever was at index 2 (the
        // right area in a plain header), and index 3 puts the close button next to it, giving
        // back, title, box, close, right area.
        barLayout.addView(editText, 2, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        ColorFiltImageView closeButton = new ColorFiltImageView(activity);
        closeButton.setId(R.id.search_close_iv);
        closeButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        closeButton.setOnClickListener(v -> {
            // Cleared first, so onClose sees an empty box; a null onClose only clears.
            editText.setText("");
            if (onClose != null) {
                onClose.onClick(v);
            }
        });
        barLayout.addView(closeButton, 3, new LinearLayout.LayoutParams(dp(activity, 32), dp(activity, 32)));
        return editText;
    }
}
